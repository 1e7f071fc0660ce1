/*
 * Holds a session and an id as private read-only fields.
 */
package com.sysania.domain.api.shotl.bodies.FavoritesDelete

class BodyFavoritesDelete(private val session: String, private val id: String)
