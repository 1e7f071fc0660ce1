/*
 * Holds a session string and an id as private data-class properties.
 */
package com.sysania.domain.api.shotl.bodies.PrebookingCancel

data class BodyPrebookingCancel(
        private val session:String,
        private val id:String
)
