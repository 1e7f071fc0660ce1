/*
 * Base contract that every screen presenter here extends, adding a detachView teardown hook.
 */
package com.sysania.shotl.Presentation.Contracts

interface BasePresenter {
    fun detachView()
}
