/*
 * Shows a list of countries in a RecyclerView, one item_country row each, with name, dial code and
 * flag. onCreateViewHolder inflates a row and the ViewHolder looks up its three views once, then
 * onBindViewHolder passes the model at each position to bind, which fills the views and sets the
 * click handler. The list is read by position on every bind, so its current size and order decide
 * what is shown.
 */
package com.app.realSimForWA.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.realSimForWA.R
import com.app.realSimForWA.callBack.CountryCallBack
import com.app.realSimForWA.model.CountryModel
import com.bumptech.glide.Glide

class CountriesAdapter(
    private val mContext: Context,
    private val countriesList: ArrayList<CountryModel>,
    private val countryCallBack: CountryCallBack
) : RecyclerView.Adapter<CountriesAdapter.ViewHolder>() {

    /**
     * Holds the row's views so findViewById runs once per inflated row, not on every rebind of a
     * recycled row.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val name: TextView
        private val code: TextView
        private val flag: ImageView

        init {
            name = itemView.findViewById(R.id.name)
            code = itemView.findViewById(R.id.code)
            flag = itemView.findViewById(R.id.flag)
        }

        fun bind(obj: CountryModel) {
            name.text = obj.name
            code.text = "+" + obj.dialCode
            // Glide loads the flag image from flagLink into the ImageView, tied to the row view's
            // lifecycle.
            Glide.with(itemView)
                .load(obj.flagLink)
                .into(flag)
            // The position is read when the click happens, not when the row was bound, so it
            // follows any moves of the row since binding.
            itemView.setOnClickListener { view: View? -> countryCallBack.onCountryClick(adapterPosition) }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_country, viewGroup, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return countriesList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val obj = countriesList[position]
        viewHolder.bind(obj)
    }
}
