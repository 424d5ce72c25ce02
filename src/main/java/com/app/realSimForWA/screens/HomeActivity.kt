/*
 * Shows the device's numbers fetched from a server, keyed by the device's ANDROID_ID, and drives a
 * slide-in settings panel and a language picker. Each onStart call runs getNumbersListAPI, which
 * clears both lists, shows the progress state, fetches numbers and countries, and rebuilds the
 * adapter. While any number has status "waiting", refreshListTimer and updateNumberList form a
 * 10-second polling loop that reloads in full only when the server's list differs. numberList and
 * countriesList are shared by the adapter callbacks, the timer, the delete flow and the intent
 * sent to CountriesActivity.
 */
package com.app.realSimForWA.screens

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import com.app.realSimForWA.R
import com.app.realSimForWA.adapters.NumberAdapter
import com.app.realSimForWA.api.APIConstants
import com.app.realSimForWA.api.ApiClient
import com.app.realSimForWA.callBack.NumberCallBack
import com.app.realSimForWA.databinding.ActivityHomeBinding
import com.app.realSimForWA.databinding.LayoutLanguageBinding
import com.app.realSimForWA.model.CountryModel
import com.app.realSimForWA.model.NumberModel
import com.app.realSimForWA.utility.Utils
import com.app.realSimForWA.utility.Utils.checkNull
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.messaging.FirebaseMessaging
import com.zeugmasolutions.localehelper.Locales
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class HomeActivity : BaseActivity(), NumberCallBack {

    private lateinit var binding: ActivityHomeBinding
    /**
     * The single pending poll timer; refreshListTimer cancels it before making a new one, so at
     * most one poll is scheduled from here.
     */
    private var cTimer: CountDownTimer? = null
    /**
     * Kept apart from the inherited disposable so a delete request does not overwrite the handle
     * of a list request.
     */
    private var deleteDisposable: Disposable? = null
    /**
     * Built once in onCreate and reused by every failure path below, which use !! on it and so
     * rely on onCreate having run.
     */
    private var errorSnackBar: Snackbar? = null
    private var versionName: String? = null
    private var deviceID = ""
    private var language = ""
    /**
     * Empty until the Firebase token task completes, so a list request sent before then carries an
     * empty push_token.
     */
    private var pushToken = ""
    /**
     * Appended to the list query as it stands, with no separator added; a successful list load
     * resets it to empty.
     */
    private var reviewStatus = ""
    /**
     * Same instance handed to NumberAdapter, so clearing or removing here must be followed by a
     * notify call on the adapter.
     */
    private var numberList = ArrayList<NumberModel>()
    private var countriesList = ArrayList<CountryModel>()
    /**
     * Shown by CountriesActivity until a successful response replaces them with the server's
     * strings.
     */
    private var countriesListTitle = "Countries"
    private var searchHint = "Search"

    @SuppressLint("HardwareIds")
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityHomeBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getPushToken()
        // The same ID goes into every list and delete query and into the support email subject.
        deviceID = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
        language = Locale.getDefault().language
        // On any failure versionName stays null and the query falls back to the "1.2" argument
        // given to checkNull.
        try {
            versionName = mContext.packageManager?.getPackageInfo(mContext.packageName, 0)?.versionName
        } catch (e: Exception) {}
        errorSnackBar = Snackbar.make(findViewById(android.R.id.content), "Failed purchasing number", Snackbar.LENGTH_SHORT)
        // Toggles the panel: visible means close it, otherwise open it.
        binding.setting.setOnClickListener {
            if (binding.bottomView.visibility == VISIBLE) {
                settingAnimation(false)
            } else {
                settingAnimation(true)
            }
        }
        binding.settingLayout.back.setOnClickListener {
            if (binding.bottomView.visibility == VISIBLE) {
                settingAnimation(false)
            }
        }
        // Stays disabled until a list load succeeds with a body, so CountriesActivity never gets
        // empty lists from the first load.
        binding.btnAdd.isEnabled = false
        binding.btnAdd.setOnClickListener { goToCountries() }
        binding.settingLayout.howToUse.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", "https://api.app.example/how-to-use")
            startActivity(intent)
        }
        binding.settingLayout.userAgreement.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", "https://api.app.example/user-agreement")
            startActivity(intent)
        }
        binding.language.setOnClickListener { setBottomSheet() }
        binding.settingLayout.contact.setOnClickListener {
            val uri = Uri.parse("mailto:support@app.example").buildUpon()
                .appendQueryParameter("subject", "My device ID: $deviceID")
                .appendQueryParameter("body", "")
                .appendQueryParameter("to", "support@app.example")
                .build()
            val intent = Intent(Intent.ACTION_SENDTO, uri)
            try {
                startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                Toast.makeText(this, mContext.getString(R.string.no_email_apps_installed), Toast.LENGTH_SHORT).show()
            }
        }
        // The refresh spinner is cleared at once; getNumbersListAPI shows its own progress view
        // and hides this layout while loading.
        binding.tlSwipeRefresh.setOnRefreshListener {
            getNumbersListAPI()
            binding.tlSwipeRefresh.isRefreshing = false
        }
        // Back closes an open settings panel first; only a second press with the panel hidden
        // finishes the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.bottomView.visibility == VISIBLE) {
                    settingAnimation(false)
                } else {
                    finish()
                }
            }
        })
    }

    /**
     * Reloads on every return to the foreground, which also re-enables btnAdd and restarts polling
     * after onStop cancelled the timer.
     */
    override fun onStart() {
        super.onStart()
        getNumbersListAPI()
    }

    private fun getPushToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.d("push_token_check", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }
            pushToken = task.result
            Log.d("push_token_check", "FCM registration token received")
        }
    }

    /**
     * Slides bottomView in or out from the end edge over 400 ms and flips home the opposite way,
     * e.g. show = true gives bottomView VISIBLE and home GONE.
     */
    private fun settingAnimation(show: Boolean) {
        val animationDuration = 400L
        val transition: Transition = Slide(Gravity.END)
        transition.duration = animationDuration
        transition.addTarget(binding.bottomView)
        TransitionManager.beginDelayedTransition(binding.parent, transition)
        binding.bottomView.visibility = if (show) VISIBLE else GONE
        binding.home.visibility = if (show) GONE else VISIBLE
    }

    private fun getNumbersListAPI() {
        // Taken before clear, since the removal notice needs the old count; e.g. 3 rows gives
        // notifyItemRangeRemoved(0, 3).
        val initialNumbersSize = numberList.size
        numberList.clear()
        countriesList.clear()
        binding.rvNumberList.adapter?.let {
            binding.rvNumberList.adapter?.notifyItemRangeRemoved(0, initialNumbersSize)
        }
        // A saved choice from the language sheet overrides the device locale; "NA" is the
        // getString default, meaning nothing saved.
        val sharPrefLang: SharedPreferences = getSharedPreferences("lang", MODE_PRIVATE)
        if (checkNull(sharPrefLang.getString("name", "NA")) != "NA") {
            language = checkNull(sharPrefLang.getString("name", "NA"))
        }
        // State 1 shows only the progress view until the request ends.
        listState(1)
        // The query is built by concatenation with no URL encoding of the appended values.
        disposable = ApiClient.getClient().getNumberList(APIConstants.number_list + deviceID + "&push_token=" + pushToken + "&app_version=" + checkNull(versionName, "1.2") + "&locale=" + language + reviewStatus)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                disposable?.dispose()
                // Any non-2xx response falls to the else branch, which shows the error state and
                // snackbar.
                if (result.isSuccessful) {
                    listState(2)
                    val response = result.body()
                    if (response != null) {
                        numberList.addAll(response.numbers)
                        countriesList.addAll(response.countries)
                        countriesListTitle = "${response.strings.countryList}"
                        searchHint = "${response.strings.search}"
                        // Re-enables the add button that goToCountries disabled.
                        binding.btnAdd.isEnabled = true
                        reviewStatus = ""
                        if (response.ask_review) {
                            getReview()
                        }
                        // A fresh adapter is set on each load rather than notifying the old one.
                        binding.rvNumberList.adapter = NumberAdapter(this, numberList, this)
                        if (numberList.isNotEmpty()) {
                            // takeFree shows when at least one number is "cancelled", e.g.
                            // statuses [active, cancelled] give VISIBLE.
                            binding.takeFree.visibility = if (numberList.any { it.status == "cancelled" }) {
                                VISIBLE
                            } else {
                                GONE
                            }
                            // The first "waiting" entry starts polling and ends the loop; each
                            // entry checked before it cancels the timer, so a list with no waiting
                            // entries leaves no timer running.
                            for (element in numberList) {
                                if (checkNull(element.status) == "waiting") {
                                    refreshListTimer()
                                    break
                                }else {
                                    cTimer?.cancel()
                                }
                            }
                        }
                        // A successful but empty list shows the no-record state, the same as a
                        // missing body.
                        if (numberList.isEmpty()) listState(3)
                    } else {
                        listState(3)
                    }
                } else {
                    listState(3)
                    errorSnackBar!!.show()
                    // Error bodies go to Utils.handleErrorMessage after the generic snackbar is
                    // shown.
                    Utils.handleErrorMessage(result.errorBody()!!, this)
                }
            }, { error ->
                listState(3)
                disposable?.dispose()
                // Network or parsing errors show the empty state and the generic snackbar, with no
                // retry.
                errorSnackBar!!.show()
            })
    }

    /**
     * Asks the Play review API for a review flow when the server sets ask_review; both failure and
     * completion are ignored.
     */
    private fun getReview() {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val reviewInfo = request.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener { _ ->

                }
            }
        }
    }

    /**
     * 1 = loading, 2 = list shown, 3 = no records; any other id changes nothing.
     */
    private fun listState(id: Int) {
        when (id) {
            1 -> {
                binding.progress.visibility = VISIBLE
                binding.rvNumberList.visibility = GONE
                binding.tlSwipeRefresh.visibility = GONE
                binding.noRecord.visibility = GONE
            }
            2 -> {
                binding.progress.visibility = GONE
                binding.rvNumberList.visibility = VISIBLE
                binding.tlSwipeRefresh.visibility = VISIBLE
                binding.noRecord.visibility = GONE
            }
            3 -> {
                binding.progress.visibility = GONE
                binding.rvNumberList.visibility = GONE
                binding.tlSwipeRefresh.visibility = GONE
                binding.noRecord.visibility = VISIBLE
            }
        }
    }

    /**
     * Copies the code into the clipboard as plain text and confirms with a snackbar; called by
     * NumberAdapter through NumberCallBack.
     */
    override fun onCodeCopiedCallBack(code: String?) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", code)
        clipboard.setPrimaryClip(clip)
        val snackBar = Snackbar.make(findViewById(android.R.id.content), mContext.getString(R.string.alert_code_copied), Snackbar.LENGTH_SHORT)
        snackBar.show()
    }

    override fun onNumberCopiedCallBack(number: String?) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", number)
        clipboard.setPrimaryClip(clip)
        val snackBar = Snackbar.make(findViewById(android.R.id.content), mContext.getString(R.string.alert_number_copied), Snackbar.LENGTH_SHORT)
        snackBar.show()
    }

    /**
     * Deletion runs only after the positive button; cancel and tapping outside just close the
     * dialog.
     */
    override fun onNumberDeleteCallBack(position: Int, model: NumberModel?) {
        val builder = AlertDialog.Builder(mContext)
        builder.setMessage(mContext.getString(R.string.number_delete_are_you_sure))
        builder.setCancelable(true)
        builder.setPositiveButton(mContext.getString(R.string.number_delete_yes)) { dialog, _ ->
            deleteNumberAPI(position, model)
            dialog.cancel()
        }
        builder.setNegativeButton(mContext.getString(R.string.number_delete_cancel)) { dialog, _ -> dialog.cancel() }
        val alert = builder.create()
        alert.show()
    }

    /**
     * The number is looked up by value when the response arrives, so position is not used for
     * removal.
     */
    private fun deleteNumberAPI(position: Int, obj: NumberModel?) {
        deleteDisposable = ApiClient.getClient().deleteNumber(APIConstants.delete_number + deviceID + "&number=" + checkNull(obj?.number))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                deleteDisposable?.dispose()
                // Only 201 counts as deleted; any other status, including 200, takes the error
                // branch.
                if (result.code() == 201) {
                    val snackBar = Snackbar.make(findViewById(android.R.id.content), mContext.getString(R.string.alert_number_deleted), Snackbar.LENGTH_SHORT)
                    snackBar.show()
                    // numberList may have been reloaded since the dialog showed, so the row is found
                    // again by its number.
                    val index = numberList.indexOfFirst { it.number == obj?.number }
                    if (index >= 0) {
                        numberList.removeAt(index)
                        binding.rvNumberList.adapter?.notifyItemRemoved(index)
                    }
                } else {
                    Utils.handleErrorMessage(result.errorBody()!!, this)
                    errorSnackBar!!.show()
                }
            }, { error ->
                deleteDisposable?.dispose()
                errorSnackBar!!.show()
            })
    }

    /**
     * Poll step: fetches the list without touching the UI, then decides between a full reload and
     * another wait.
     */
    private fun updateNumberList() {
        val sharPrefLang: SharedPreferences = getSharedPreferences("lang", MODE_PRIVATE)
        if (checkNull(sharPrefLang.getString("name", "NA")) != "NA") {
            language = checkNull(sharPrefLang.getString("name", "NA"))
        }
        disposable = ApiClient.getClient().getNumberList(APIConstants.number_list + deviceID + "&push_token=" + pushToken + "&app_version=" + checkNull(versionName, "1.2") + "&locale=" + language + reviewStatus)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                disposable?.dispose()
                if (result.isSuccessful) {
                    result.body()?.let { response ->
                        val apiNumbers = response.numbers
                        // Sizes differ, e.g. 2 local and 3 from the server, or any index differs
                        // under NumberModel's equals, so the list is rebuilt by getNumbersListAPI.
                        if (apiNumbers.size != numberList.size || !apiNumbers.indices.all { apiNumbers[it] == numberList[it] }) {
                            cancelTimer()
                            getNumbersListAPI()
                        } else {
                            // Unchanged list: schedule the next 10 s check, which re-tests for
                            // waiting numbers before polling.
                            refreshListTimer()
                        }
                    }
                } else {
                    errorSnackBar!!.show()
                    Utils.handleErrorMessage(result.errorBody()!!, this)
                }
            }, { error ->
                disposable?.dispose()
                errorSnackBar!!.show()
            })
    }

    /**
     * A one-shot 10 s delay whose ticks are ignored; it replaces a pending one. When it ends, it
     * polls only if some number is still waiting.
     */
    private fun refreshListTimer() {
        cancelTimer()
        cTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                if (numberList.any { checkNull(it.status) == "waiting" }) {
                    updateNumberList()
                }
            }
        }.start()
    }


    private fun cancelTimer() {
        cTimer?.cancel()
    }

    /**
     * Stops polling while hidden; onStart reloads and restarts it.
     */
    override fun onStop() {
        super.onStop()
        cancelTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelTimer()
    }

    /**
     * Disabled so the button cannot reopen CountriesActivity until the next successful load; both
     * lists travel as Parcelable extras.
     */
    private fun goToCountries() {
        binding.btnAdd.isEnabled = false
        val intent = Intent(this, CountriesActivity::class.java)
        intent.putParcelableArrayListExtra("countries", countriesList)
        intent.putParcelableArrayListExtra("numbers", numberList)
        intent.putExtra("search", searchHint)
        intent.putExtra("title", countriesListTitle)
        startActivity(intent)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
    }

    /**
     * Builds the language sheet, preselects the current language, and saves and applies whatever
     * the user picks.
     */
    private fun setBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(mContext)
        val bindingDialog = LayoutLanguageBinding.inflate(LayoutInflater.from(mContext))
        bottomSheetDialog.setContentView(bindingDialog.root)
        val parentLayout = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(parentLayout!!)
        // Opened fully expanded; peekHeight takes the sheet's height at this moment.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.peekHeight = parentLayout.height

        // Any drag is pushed back to expanded, so the sheet cannot be dragged down and closes by
        // dismissal instead.
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        // Here an empty string marks "nothing saved", whereas the list requests test for "NA";
        // both are getString defaults.
        val sharPrefLang = getSharedPreferences("lang", MODE_PRIVATE)
        val editor = sharPrefLang.edit()
        val savedLanguage = sharPrefLang.getString("name", "")
        if (savedLanguage != "") {
            setLanguage(checkNull(savedLanguage), bindingDialog)
        } else {
            setLanguage(language, bindingDialog)
        }

        // Set after setLanguage, so the preselection does not fire this listener; a pick dismisses
        // the sheet, applies the locale, and stores the code the list requests send as locale.
        bindingDialog.radioGroup.setOnCheckedChangeListener { _, i ->
            bottomSheetDialog.dismiss()
            when (i) {
                R.id.rb_ar -> {
                    updateLocale(Locales.Arabic)
                    editor.putString("name", "ar")
                    editor.apply()
                }

                R.id.rb_de -> {
                    updateLocale(Locales.German)
                    editor.putString("name", "de")
                    editor.apply()
                }

                R.id.rb_en -> {
                    updateLocale(Locales.English)
                    editor.putString("name", "en")
                    editor.apply()
                }

                R.id.rb_es -> {
                    updateLocale(Locales.Spanish)
                    editor.putString("name", "es")
                    editor.apply()
                }

                R.id.rb_fr -> {
                    updateLocale(Locales.French)
                    editor.putString("name", "fr")
                    editor.apply()
                }

                R.id.rb_it -> {
                    updateLocale(Locales.Italian)
                    editor.putString("name", "it")
                    editor.apply()
                }

                R.id.rb_ja -> {
                    updateLocale(Locales.Japanese)
                    editor.putString("name", "ja")
                    editor.apply()
                }

                R.id.rb_nl -> {
                    updateLocale(Locales.Dutch)
                    editor.putString("name", "nl")
                    editor.apply()
                }

                R.id.rb_pt -> {
                    updateLocale(Locales.Portuguese)
                    editor.putString("name", "pt")
                    editor.apply()
                }

                R.id.rb_tr -> {
                    updateLocale(Locales.Turkish)
                    editor.putString("name", "tr")
                    editor.apply()
                }

                R.id.rb_tw -> {
                    // Built directly as a Locale with language "tw" and country "TW", and stored
                    // as "tw".
                    updateLocale(Locale("tw", "TW"))
                    editor.putString("name", "tw")
                    editor.apply()
                }

                else -> {}
            }
        }
        bottomSheetDialog.show()
    }

    /**
     * Maps a language code to its radio button; "zh" also selects rbTw, and any unknown code
     * selects English, e.g. a device language of "ko" with nothing saved checks rbEn.
     */
    private fun setLanguage(language: String, bindingDialog: LayoutLanguageBinding) {
        when (language) {
            "ar" -> bindingDialog.rbAr.isChecked = true
            "de" -> bindingDialog.rbDe.isChecked = true
            "en" -> bindingDialog.rbEn.isChecked = true
            "es" -> bindingDialog.rbEs.isChecked = true
            "fr" -> bindingDialog.rbFr.isChecked = true
            "it" -> bindingDialog.rbIt.isChecked = true
            "ja" -> bindingDialog.rbJa.isChecked = true
            "nl" -> bindingDialog.rbNl.isChecked = true
            "pt" -> bindingDialog.rbPt.isChecked = true
            "tr" -> bindingDialog.rbTr.isChecked = true
            "tw" -> bindingDialog.rbTw.isChecked = true
            "zh" -> bindingDialog.rbTw.isChecked = true
            else -> bindingDialog.rbEn.isChecked = true
        }
    }
}
