/*
 * Base for the per-screen renderers RegisterConfig picks; rendering draws views from config and
 * model.
 */
package com.sysania.shotl.Presentation.View.Components.register

import com.sysania.domain.entities.ModelRegister
import com.sysania.domain.entities.RegisterViews

abstract class RegisterRender {

    abstract fun rendering(config:RegisterConfig,  views: RegisterViews, modelRegister: ModelRegister)
}
