/*
 * Contract for the contact screen: the presenter loads contact info areas for an optional
 * location, the view lists their names in a spinner, and selecting one shows that area's contact
 * details.
 */
package com.sysania.shotl.Presentation.Contracts

import com.sysania.domain.entities.ContactInfoArea
import com.sysania.domain.entities.ShotlLocation

interface IContactUs{
    interface View{
        fun showSpinnerAreas(listAreasName : List<String>)
        fun hideSpinnerAreas()
        fun showInfoArea(listEmailPhone : ContactInfoArea?)
        fun hideInfoArea()
        fun showProgressBar()
        fun hideProgressBar()
    }
    interface Presenter : BasePresenter{
        fun attachView(base: IBase, view : IContactUs.View)
        /**
         * Takes an Int position within the area names the view shows.
         */
        fun selectArea(pos : Int)
        fun getPhoneSelectedArea(): String?
        fun checkHasNumbers(phoneArea : String?) : Boolean
        fun getContactInfoAreas(currentLocation : ShotlLocation?)
    }
}
