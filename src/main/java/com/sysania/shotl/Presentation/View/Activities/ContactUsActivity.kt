/*
 * Shows contact details for a service area picked from a spinner, plus the app version. onCreate
 * binds the layout to a ContactInfoViewModel, attaches this view to the presenter, reads the
 * optional location from the intent, and asks the presenter for the areas for that location. The
 * presenter then answers through the IContactUs.View methods below, which show or hide the
 * progress bar, the area spinner and the info panel. Picking an area and showing its info both
 * update phoneArea, and showInfoArea also sets urlArea; the click listeners read these two fields.
 * The presenter is detached in onDestroy.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.sysania.domain.entities.ContactInfoArea
import com.sysania.domain.entities.Info
import com.sysania.domain.entities.ShotlLocation
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.IContactUs
import com.sysania.shotl.R
import com.sysania.shotl.databinding.ActivityContactUsBinding
import com.sysania.shotl.viewmodels.ContactInfoViewModel
import com.sysania.utils.Log
import androidx.lifecycle.ViewModelProvider

class ContactUsActivity : BaseActivityV2(), IContactUs.View {


    private lateinit var binding: ActivityContactUsBinding
    /**
     * The presenter is made when the activity object is built, before onCreate, then attached in
     * onCreate and detached in onDestroy.
     */
    private val presenter = DependencyProvider.provideContactUsPresenter()
    private lateinit var contactInfoViewModel: ContactInfoViewModel
    /**
     * Stays null when the activity was started without a location extra.
     */
    private var currentLocation : ShotlLocation? = null
    /**
     * Phone and URL of the selected area, read by the call us and external info listeners; null
     * until an area is set.
     */
    private var phoneArea: String? = null
    private var urlArea: String? = null

    private val TAG = "ContactUsActivity"
    companion object {
        private const val CURRENT_LOCATION = "CURRENT_LOCATION"


        /**
         * The extra is added only for a non-null location, so a null location reaches
         * getInfoIntent as a missing extra.
         */
        fun getCallingIntent(context: Context, currentLocation: ShotlLocation?): Intent {
            return Intent(context, ContactUsActivity::class.java).apply {
                currentLocation?.let {
                    putExtra(CURRENT_LOCATION, it)
                }
            }
        }

    }

    //region Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactUsBinding.inflate(layoutInflater)
        view = binding.root
        setContentView(view)
        binding.lifecycleOwner = this
        contactInfoViewModel = ViewModelProvider(this).get(ContactInfoViewModel::class.java)
        binding.viewModel = contactInfoViewModel

        presenter.attachView(this, this)

        // Must run before getContactInfoSortedByArea, which passes currentLocation to the
        // presenter.
        getInfoIntent()
        setToolbar()
        getContactInfoSortedByArea()
        setVersionName()
        setListeners()
    }

    private fun getInfoIntent(){
        // The cast to a nullable type turns a missing extra into null instead of throwing.
        currentLocation = intent.getSerializableExtra(CURRENT_LOCATION) as ShotlLocation?
    }
    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        setTitle(R.string.help_contact)
        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_text_color))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }
    private fun getContactInfoSortedByArea() {
        presenter.getContactInfoAreas(currentLocation)
    }

    private fun setVersionName() {
        val version: String = Info.App().versionName()
        val txtVersion = getString(R.string.version, version)
        binding.versionName.text = txtVersion
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.relativeCallUs.setOnClickListener {
            // The dialer opens only for a non-empty phone that also passes the presenter's check;
            // ACTION_DIAL prefills the number and does not place the call.
            if (phoneArea != null && phoneArea!!.isNotEmpty()) {
                if (presenter.checkHasNumbers(phoneArea)) {
                    val uri = "tel:$phoneArea"
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse(uri)
                    startActivity(intent)
                }
            }
        }

        binding.layoutContactEmail.setOnClickListener {
            val emailIntent = Intent(Intent.ACTION_SEND)
            // The recipient is whatever text the email view currently shows.
            val address = arrayOf(binding.email.text.toString())

            emailIntent.data = Uri.parse("mailto:")
            emailIntent.type = "text/plain"
            emailIntent.putExtra(Intent.EXTRA_EMAIL, address)
            // If no app can handle the send intent, startActivity throws and a toast is shown
            // instead.
            try { startActivity(emailIntent) }
            catch (ex: Exception) { showToast(null) }
        }

        binding.txtExternalInfoUrl.setOnClickListener {
            urlArea?.let { url ->
                goToContactInfoUrl(url)
            }
        }
    }


    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }


    //endregion

    //region IContactUs.View
    override fun showProgressBar() {
        binding.includedProgressBar.progressBar.show()
    }

    override fun hideProgressBar() {
        binding.includedProgressBar.progressBar.hide()
    }

    override fun showSpinnerAreas(areaNames: List<String>) {
        binding.relativeSelectArea.show()
        val adapter = ArrayAdapter(this,
            R.layout.support_simple_spinner_dropdown_item, areaNames)
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        binding.spAreas.adapter = adapter

        // The spinner position is passed to the presenter as the area index, and the phone is then
        // read back from the presenter.
        binding.spAreas.onItemSelectedListener = object :  AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                i: Int,
                l: Long
            ) {
                Log.d(TAG, "SELECTED1: ${adapterView.selectedItem}")
                Log.d(TAG, "SELECTED2: $i")
                presenter.selectArea(i)
                phoneArea = presenter.getPhoneSelectedArea()
                Log.d(TAG, "phone area selected: $phoneArea")
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {
                Log.d(TAG, "NOTHING SELECTED: ${adapterView.selectedItem}")
            }

        }
    }
    override fun hideSpinnerAreas() {
        binding.relativeSelectArea.hide()
    }

    override fun showInfoArea(contactInfoSelectedArea: ContactInfoArea?) {
        binding.linearContactInfo.show()
        // The area is stored on the view model first, so the hide calls that follow work on this
        // area's data.
        contactInfoViewModel.contactInfoAreaSelected = contactInfoSelectedArea
        contactInfoViewModel.hideEmailIfNoData()
        contactInfoViewModel.hideContactTimesIfNoData()
        contactInfoViewModel.hideExternalInfoUrlIfNoData(getString(R.string.contact_extra_information))

        // With a null area this clears the URL and the phone, so a tap on the external info link
        // or on call us then does nothing.
        urlArea = contactInfoSelectedArea?.externalInfoUrl
        phoneArea = contactInfoSelectedArea?.phone

    }

    override fun hideInfoArea() {
        binding.linearContactInfo.hide()
    }

//endregion
}
