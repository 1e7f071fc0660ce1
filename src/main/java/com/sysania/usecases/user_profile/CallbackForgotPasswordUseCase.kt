/*
 * Callbacks for the forgot-password flow: a shared error sink, plus success hooks for requesting a
 * reset, confirming the code and saving the new password.
 */
package com.sysania.usecases.user_profile

interface CallbackForgotPasswordUseCase {
    fun showError(msg: String?)


    interface ForgotPassword:  CallbackForgotPasswordUseCase{
        fun forgotPasswordSuccess()

        interface InsertCode: ForgotPassword{
            fun codeInsertedSent()
        }

    }




    interface ResetPassword :  CallbackForgotPasswordUseCase{
        fun passwordReset()
    }



}
