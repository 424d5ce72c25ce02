/*
 * Shows phone number rows whose buttons, texts and status badge depend on each entry's status
 * string. onCreateViewHolder inflates item_number, the ViewHolder finds its views once, and
 * onBindViewHolder passes the model at each position to bind. bind sets visibility and texts from
 * the status in successive steps, where later steps overwrite earlier ones, then wires the delete,
 * copy-code and copy-number buttons to numberCallBack. Each button's visibility is set on every
 * bind, so a recycled row does not keep the buttons of the entry it showed before.
 */
package com.app.realSimForWA.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.realSimForWA.R
import com.app.realSimForWA.callBack.NumberCallBack
import com.app.realSimForWA.model.NumberModel
import com.app.realSimForWA.utility.Utils
import com.bumptech.glide.Glide

class NumberAdapter(
    private val mContext: Context,
    private val numberList: ArrayList<NumberModel>,
    private val numberCallBack: NumberCallBack
) : RecyclerView.Adapter<NumberAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val number: TextView
        private val verifyCode: TextView
        private val verifyCodeValue: TextView
        private val status: Button
        private val flag: ImageView
        private val btnDelete: ImageView
        private val btnCopy: ImageView
        private val btnCopyCode: ImageView

        init {
            number = itemView.findViewById(R.id.number)
            verifyCode = itemView.findViewById(R.id.verify_code)
            verifyCodeValue = itemView.findViewById(R.id.verify_code_value)
            status = itemView.findViewById(R.id.status)
            btnDelete = itemView.findViewById(R.id.btnDelete)
            btnCopy = itemView.findViewById(R.id.btnCopy)
            btnCopyCode = itemView.findViewById(R.id.btnCopyCode)
            flag = itemView.findViewById(R.id.flag)
        }

        fun bind(obj: NumberModel) {
            // Kotlin string concatenation writes a null country as "null": number 5551234 with
            // dial code 1 shows "+1 5551234", and with no country shows "+null 5551234".
            number.text =
                "+" + obj.country?.dialCode + " " + obj.number
            Glide.with(itemView)
                .load(obj.country?.flagLink)
                .into(flag)
            // Approved entries show the delete and copy-code buttons and the code; every other
            // status hides them with INVISIBLE, which keeps their space so the row layout stays
            // the same.
            if (Utils.checkNull(obj.status) == "approved") {
                btnDelete.visibility = View.VISIBLE
                btnCopyCode.visibility = View.VISIBLE
                verifyCodeValue.visibility = View.VISIBLE
                verifyCode.text = mContext.getString(R.string.verify_code_value)
                verifyCodeValue.text =
                    mContext.getString(R.string.verify_code_value1, Utils.checkNull(obj.code))
            } else {
                btnDelete.visibility = View.INVISIBLE
                btnCopyCode.visibility = View.INVISIBLE
                verifyCodeValue.visibility = View.INVISIBLE
                verifyCode.text = mContext.getString(R.string.verify_code)
            }
            // This runs after the approved block, so for "waiting" it replaces the verify_code
            // text set in the else branch above. The copy-number button shows only once a code is
            // present.
            if (Utils.checkNull(obj.status) == "waiting") {
                verifyCode.text = mContext.getString(R.string.waiting_status_text)
                btnCopy.visibility = if (obj.code != null) View.VISIBLE else View.INVISIBLE
            } else {
                btnCopy.visibility = View.INVISIBLE
            }

            // Listeners are replaced on each bind, so they capture this entry's obj, and the
            // visibility check makes a click do nothing for statuses that hide the button.
            // layoutPosition is the row's place in the current layout.
            btnDelete.setOnClickListener { view: View? ->
                if (btnDelete.visibility == View.VISIBLE) {
                    numberCallBack.onNumberDeleteCallBack(layoutPosition, obj)
                }
            }
            btnCopyCode.setOnClickListener { view: View? ->
                if (btnCopyCode.visibility == View.VISIBLE) {
                    numberCallBack.onCodeCopiedCallBack(Utils.checkNull(obj.code))
                }
            }
            btnCopy.setOnClickListener { view: View? ->
                if (btnCopy.visibility == View.VISIBLE) {
                    numberCallBack.onNumberCopiedCallBack(Utils.checkNull(obj.number))
                }
            }
            // The raw status is written first so a status not matched below is still shown as it
            // is; the matched cases replace it with their own text.
            status.text = Utils.checkNull(obj.status)
            // Each known status tints the status button background with SRC_ATOP, so the color
            // fills the drawable's shape: yellow for waiting, green for approved, red for
            // cancelled.
            when (Utils.checkNull(obj.status)) {
                "waiting" -> status.background.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(
                            mContext,
                            R.color.yellow
                        ), BlendModeCompat.SRC_ATOP
                    )

                "approved" -> {
                    status.text = mContext.getString(R.string.success)
                    status.background.colorFilter =
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ContextCompat.getColor(
                                mContext,
                                R.color.green
                            ), BlendModeCompat.SRC_ATOP
                        )
                }

                "cancelled" -> {
                    // For "cancelled" this overrides the verify_code text set earlier in bind with
                    // the timeout text.
                    verifyCode.text = mContext.getString(R.string.timeout_status_text)
                    status.text = mContext.getString(R.string.timeout)
                    status.background.colorFilter =
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ContextCompat.getColor(
                                mContext,
                                R.color.red
                            ), BlendModeCompat.SRC_ATOP
                        )
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_number, viewGroup, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return numberList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // position always lies between zero and getItemCount minus one, so it indexes numberList
        // directly.
        val obj = numberList[position]
        viewHolder.bind(obj)
    }
}
