/*
 * Lists feature texts in a RecyclerView, one item_feature row per FeatureModel, showing only its
 * feature text. Rows are inflated in onCreateViewHolder, the single TextView is found once in the
 * ViewHolder, and onBindViewHolder writes the text of the model at that position.
 */
package com.app.realSimForWA.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.realSimForWA.R
import com.app.realSimForWA.model.FeatureModel

class FeatureAdapter(
    private val mContext: Context,
    private val featureList: ArrayList<FeatureModel>
) : RecyclerView.Adapter<FeatureAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val feature: TextView

        init {
            feature = itemView.findViewById(R.id.feature)
        }

        fun bind(obj: FeatureModel) {
            feature.text = obj.feature
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false so the RecyclerView itself adds the row, while the parent's layout
        // params still apply to it.
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_feature, viewGroup, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return featureList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val obj = featureList[position]
        viewHolder.bind(obj)
    }
}
