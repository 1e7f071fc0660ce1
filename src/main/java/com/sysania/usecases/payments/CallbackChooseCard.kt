/*
 * Receives the results of card operations: card lists, errors, and card added or deleted events.
 */
package com.sysania.usecases.payments

import com.sysania.domain.entities.MyCard

interface CallbackChooseCard {
    fun goToError()

    fun showCards(myCards: MutableList<MyCard>)

    fun showError(msg: String?)

    fun cardDeleted()

    fun cardAdded()
}
