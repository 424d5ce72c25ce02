/*
 * Shows the countries passed in through intent extras, filters them as the user types, and opens
 * the purchase screen for the tapped country. The extras fill countriesList and numberList, and
 * initAdapter binds the current list to the RecyclerView. The search watcher rebuilds
 * searchCountriesList and sets the searching flag, which goToPurchase reads to map a clicked
 * position back to the list on screen.
 */
package com.app.realSimForWA.screens

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.app.realSimForWA.R
import com.app.realSimForWA.adapters.CountriesAdapter
import com.app.realSimForWA.callBack.CountryCallBack
import com.app.realSimForWA.databinding.ActivityCountriesBinding
import com.app.realSimForWA.model.CountryModel
import com.app.realSimForWA.model.NumberModel

class CountriesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCountriesBinding
    private var searching = false
    /**
     * Numbers read from the extras; only their status is used, in goToPurchase.
     */
    private var numberList: ArrayList<NumberModel> = ArrayList()
    private var countriesList: ArrayList<CountryModel> = ArrayList()
    /**
     * Filtered subset rebuilt on every non-empty query; it is meaningful only while searching is
     * true.
     */
    private var searchCountriesList: ArrayList<CountryModel> = ArrayList()
    private var countriesListTitle = "Countries"
    private var searchHint = "Search"

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityCountriesBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        getIntentExtras()

        binding.back.setOnClickListener {
            finish()
        }

        binding.searchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Matching is a case-insensitive substring test, so the query "an" matches
                // "Canada" and "Japan". An empty box restores the full list.
                if (s!!.isNotEmpty()) {
                    searchCountriesList.clear()
                    for (model in countriesList) {
                        // Countries without a name never match
                        if (model.name?.lowercase()?.contains(s.toString().lowercase()) == true) {
                            searchCountriesList.add(model)
                        }
                    }

                    // This flag tells goToPurchase which list a clicked position refers to.
                    searching = true
                    initAdapter(searchCountriesList)
                } else {
                    searching = false
                    initAdapter(countriesList)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun getIntentExtras() {
        val bundle = intent.extras
        if (bundle != null) {
            searchHint = bundle.getString("search", "")
            setTitle(bundle.getString("title", ""))
            binding.title.text = title
            binding.searchBox.hint = searchHint

            // On older versions both extras must be present, because the non-null assertions throw
            // when a key is missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArrayList("countries", CountryModel::class.java)
                    ?.let { countriesList.addAll(it) }

                bundle.getParcelableArrayList("numbers", NumberModel::class.java)
                    ?.let { numberList.addAll(it) }
            } else {
                countriesList.addAll(bundle.getParcelableArrayList<CountryModel>("countries")!!)

                numberList.addAll(bundle.getParcelableArrayList<NumberModel>("numbers")!!)
            }

            // The list is shown only when extras exist; without a bundle, the RecyclerView gets no
            // adapter.
            initAdapter(countriesList)
        }
    }

    private fun initAdapter(list: ArrayList<CountryModel>) {
        Log.v("extras", countriesList.size.toString())
        // A new adapter is built on every call, so each keystroke rebinds the whole list.
        val adapter = CountriesAdapter(this, list, object : CountryCallBack {
            override fun onCountryClick(position: Int) {
                goToPurchase(position)
            }
        })
        binding.rvCountries.adapter = adapter
    }

    /**
     * The position comes from the list that was last bound: with the query "an", position 0 is the
     * first match, not countriesList[0].
     */
    private fun goToPurchase(position: Int) {
        var model = countriesList[position]
        if (searching) {
            model = searchCountriesList[position]
        }

        val intent = Intent(this, PurchaseNumberActivity::class.java)
        // If any held number has the status "cancelled", the purchase screen receives
        // free_number=yes; otherwise that extra is absent.
        if (numberList.isNotEmpty()) {
            for (numberModel in numberList) {
                if (numberModel.status == "cancelled") {
                    intent.putExtra("free_number", "yes")
                }
            }
        }
        intent.putExtra("country", model)
        startActivity(intent)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
    }
}
