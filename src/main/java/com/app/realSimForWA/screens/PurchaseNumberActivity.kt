/*
 * Sells or hands out a phone number. The screen shows a feature list and the country passed in its
 * intent. It then either asks the server for a free number, or runs a one-item in-app purchase
 * through the billing client and sends the purchase token to the server. The button's text picks
 * the path: it becomes the free label when the intent carries a "free_number" extra. On a granted
 * purchase the listener consumes it and calls getNewNumberAPI, which builds the endpoint from the
 * device ID and the selected country code. A successful reply sets goToHome, and navBack then
 * restarts at HomeActivity.
 */
package com.app.realSimForWA.screens

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.app.realSimForWA.R
import com.app.realSimForWA.adapters.FeatureAdapter
import com.app.realSimForWA.api.ApiClient
import com.app.realSimForWA.databinding.ActivityPurchaseNumberBinding
import com.app.realSimForWA.model.CountryModel
import com.app.realSimForWA.model.FeatureModel
import com.app.realSimForWA.utility.CustomProgress
import com.app.realSimForWA.utility.Utils
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PurchaseNumberActivity : BaseActivity() {
    private lateinit var binding: ActivityPurchaseNumberBinding
    private lateinit var progress: CustomProgress
    /**
     * Set when the billing flow launches or a number is granted; navBack then opens HomeActivity
     * and clears the task instead of only finishing this screen.
     */
    private var goToHome = false
    /**
     * Filled in onCreate from Settings.Secure.ANDROID_ID and sent as device_id in both the free
     * and the paid request.
     */
    private var deviceID = ""
    /**
     * Built once in onCreate and reused by every failure path: billing error, HTTP error and
     * request error.
     */
    private var errorSnackBar: Snackbar? = null
    /**
     * Non-null only when the launching intent carries the "free_number" extra; only its presence
     * matters, its value is not read.
     */
    private var isFree: String? = null
    private val featureList = arrayListOf<FeatureModel>()
    /**
     * Stays "US" unless updateCountry replaces it from the intent's country; sent as country_code.
     */
    private var selectedCountryCode = "US"

    /**
     * Built in onCreate with the purchase listener, connected on each paid button press and closed
     * in onDestroy.
     */
    lateinit var billingClient: BillingClient

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityPurchaseNumberBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getFeatures()
        deviceID = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        progress = CustomProgress(this)
        errorSnackBar =
            Snackbar.make(
                findViewById(android.R.id.content),
                mContext.getString(R.string.number_failed_purchasing),
                Snackbar.LENGTH_SHORT
            )

        // The button text doubles as the mode flag, because the click listener compares it against
        // the same take_free string.
        isFree = intent.getStringExtra("free_number")
        if (isFree != null) {
            binding.btnPurchase.text = getString(R.string.take_free)
        }

        binding.back.setOnClickListener {
            navBack()
        }
        getCountry()

        // Receives every purchase update from the billing client. Only an OK result is processed;
        // any other code, including a user cancel, hides the spinner, shows the failure snackbar
        // and dismisses the dialog.
        val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // The inline spinner is swapped for the blocking progress dialog while the server
                // request runs.
                progress.show()
                binding.progress.visibility = View.GONE

                // The list can be null even on OK. Because of the break, at most one PURCHASED
                // item leads to a server request, and PENDING items are only logged.
                purchases?.let {
                    for (purchase in purchases) {
                        // Handle the success of the purchase
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            // Consuming the purchase lets the same one-time product be bought
                            // again. The consume result is only logged, and getNewNumberAPI runs
                            // without waiting for it.
                            val consumeParams = ConsumeParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()
                            billingClient.consumeAsync(consumeParams) { billingResult, purchaseToken ->
                                Log.d("checking_pur_status", "Item consumed")
                            }
                            getNewNumberAPI(purchase)
                            break
                        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                            Log.d("checking_pur_status", "Update - Item Pending")
                        }
                    }
                }
            } else {
                Log.d("checking_pur_status", "Update - Purchase failed")
                binding.progress.visibility = View.GONE
                errorSnackBar!!.show()
                progress.dismiss()
            }
        }

        // enablePendingPurchases allows purchases to arrive in the PENDING state, which the
        // listener above only logs.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

        binding.btnPurchase.setOnClickListener {
            // Free mode skips billing; getNewNumberAPI(null) requests the take-free-number
            // endpoint.
            if (binding.btnPurchase.text == getString(R.string.take_free)) {
                progress.show()
                getNewNumberAPI(null)
            } else {
                binding.progress.visibility = View.VISIBLE
                // A connection is started on each press, and the product query and billing flow
                // run only after setup reports OK.
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        val responseCode = billingResult.responseCode
                        if (responseCode == BillingClient.BillingResponseCode.OK) {
                            // The billing client is ready; query the product to buy.
                            val queryProductDetailsParams =
                                QueryProductDetailsParams.newBuilder()
                                    .setProductList(
                                        ImmutableList.of(
                                            QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId("us_whatsapp_number")
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build()
                                        )
                                    )
                                    .build()
                            // The first entry of the returned list is taken as the single product
                            // that was requested.
                            billingClient.queryProductDetailsAsync(queryProductDetailsParams) { _, productDetailsList ->
                                val productDetailsParamsList = listOf(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(productDetailsList[0])
                                        .build()
                                )

                                val billingFlowParams = BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(productDetailsParamsList)
                                    .build()

                                // Launch the billing flow
                                val billingResult =
                                    billingClient.launchBillingFlow(this@PurchaseNumberActivity, billingFlowParams)
                                // goToHome is set as soon as the flow opens, so leaving through
                                // back afterwards lands on HomeActivity whatever the purchase
                                // outcome.
                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                    // Successfully launched billing flow.
                                    // Handle the purchase result in the PurchasesUpdatedListener.
                                    goToHome = true
                                }
                            }
                        } else {
                            Log.d("checking_pur_status", "On Purchase start - Failed")

                        }
                    }

                    // On disconnect the spinner is hidden and a toast is shown; no reconnect is
                    // attempted here.
                    override fun onBillingServiceDisconnected() {
                        binding.progress.visibility = View.GONE
                        Utils.showToast(
                            this@PurchaseNumberActivity,
                            "Billing Service Disconnected"
                        )
                    }
                })
            }
        }
    }

    /**
     * finishAffinity closes this activity and the ones below it in the same task, so HomeActivity
     * is left as the only screen.
     */
    private fun navBack() {
        if (goToHome) {
            startActivity(Intent(this, HomeActivity::class.java))
            finishAffinity()
        } else {
            finish()
        }
    }

    //updating country info
    private fun getCountry() {
        // The "country" extra is a parcelable CountryModel. API 33 and later use the typed
        // getParcelable overload, older releases the generic one. Without the extra, the "US" code
        // and the layout's defaults stay in place.
        val extras = intent.extras

        if (extras != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val country = extras.getParcelable("country", CountryModel::class.java)
                country?.let {
                    updateCountry(country)
                }
            } else {
                val country = extras.getParcelable<CountryModel>("country")
                country?.let {
                    updateCountry(country)
                }
            }
        }
    }

    /**
     * Builds six fixed feature lines from string resources. The first two join the compatible-with
     * text and a name with a single space.
     */
    private fun getFeatures() {
        featureList.add(
            FeatureModel(
                mContext.getString(R.string.feature_compatible_with).plus(
                    " ".plus(
                        mContext.getString(R.string.feature_targetted_app_name)
                    )
                )
            )
        )

        featureList.add(
            FeatureModel(
                mContext.getString(R.string.feature_compatible_with).plus(
                    " ".plus(
                        mContext.getString(R.string.feature_targetted_app_business_name)
                    )
                )
            )
        )

        featureList.add(FeatureModel(mContext.getString(R.string.feature_will_be_available)))
        featureList.add(FeatureModel(mContext.getString(R.string.feature_only_sms_verification)))
        featureList.add(FeatureModel(mContext.getString(R.string.feature_only_one_payment)))
        featureList.add(FeatureModel(mContext.getString(R.string.feature_can_cancel)))

        // The adapter gets the list after all six items are added.
        binding.rvFeatures.adapter = FeatureAdapter(this@PurchaseNumberActivity, featureList)
    }

    private fun getNewNumberAPI(item : Purchase?) {
        // Example: with deviceID "abc" and code "GB", a free request becomes
        // take-free-number?device_id=abc&country_code=GB. A purchase switches to take-number and
        // inserts receipt_token with the purchase token before country_code.
        var apiEndPoint = ("take-free-number?device_id=" + deviceID) + "&country_code=" + selectedCountryCode

        if (item != null) {
            apiEndPoint = ("take-number?device_id=" + deviceID + "&receipt_token=" + item.purchaseToken) + "&country_code=" + selectedCountryCode
        }

        // The request runs on the IO scheduler, and its result is delivered on the main thread,
        // where the dialog and views are touched.
        val newNumber = ApiClient.getClient().getNewNumber(apiEndPoint)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // The subscription is held in the inherited disposable field, and each callback disposes
        // it once it fires.
        disposable =
            newNumber
                .subscribe(
                    {
                        disposable?.dispose()

                        // Success needs both a 2xx status and a non-null body. goToHome is then
                        // set before navBack, so the user lands on HomeActivity.
                        if (it.isSuccessful) {
                            if (it.body() != null) {
                                progress.dismiss()
                                goToHome = true
                                navBack()
                            }
                        } else {
                            progress.dismiss()
                            errorSnackBar!!.show()
                            binding.progress.visibility = View.GONE
                            // For a non-2xx reply, the error body is passed to
                            // Utils.handleErrorMessage after the snackbar is shown.
                            Utils.handleErrorMessage(it.errorBody()!!, this@PurchaseNumberActivity)
                        }
                    },
                    {
                        // Network or parsing failures arrive here. The UI is reset as for an HTTP
                        // error, but no server message is shown.
                        progress.dismiss()
                        disposable?.dispose()
                        errorSnackBar!!.show()
                        binding.progress.visibility = View.GONE
                    }
                )
    }

    /**
     * Stores the code that getNewNumberAPI sends, and shows the country's flag through Glide and
     * its sample number.
     */
    private fun updateCountry(country: CountryModel) {
        selectedCountryCode = country.twoLetterCode.toString()
        Glide.with(this).load(country.flagLink).into(binding.flag)
        binding.phoneNumber.text = country.sampleNumber
    }

    override fun onDestroy() {
        super.onDestroy()
        // billingClient is always assigned in onCreate, so the lateinit is initialised by the time
        // this runs.
        billingClient.endConnection()
    }
}
