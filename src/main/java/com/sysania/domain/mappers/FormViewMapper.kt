/*
 * Converts a register-area response into the FormType entries whose screen matches a view string,
 * keeping the order of the response's views.
 */
package com.sysania.domain.mappers

import com.sysania.domain.api.shotl.responses.RegisterArea.ResponseRegisterArea
import com.sysania.domain.entities.FormType

class FormViewMapper {
    companion object{
        fun transform(responseRegisterArea: ResponseRegisterArea): List<FormType> {
            val views = responseRegisterArea.data?.views ?: ArrayList()
            val formTypes = ArrayList<FormType>()
            (views.indices).forEach { i ->
                FormType.values().forEach {
                    // Every FormType whose screen equals the view is added, so repeated views give
                    // repeated entries and unmatched views are dropped.
                    if (views[i]== it.screen)
                        formTypes.add(it)
                }
            }
            return formTypes
        }
    }
}
