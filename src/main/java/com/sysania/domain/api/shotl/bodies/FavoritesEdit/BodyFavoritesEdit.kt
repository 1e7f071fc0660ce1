/*
 * Holds a session, an id and a name as private read-only fields.
 */
package com.sysania.domain.api.shotl.bodies.FavoritesEdit

class BodyFavoritesEdit(private val session: String, private val id: String, private val name: String)
