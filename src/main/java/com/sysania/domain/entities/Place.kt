/*
 * A named place with an optional location; it is enabled unless set otherwise.
 */
package com.sysania.domain.entities

import java.io.Serializable

data class Place(var id: String? = null, var type: String? = null, var name: String? = null, var location: ShotlLocation? = null, var enabled: Boolean = true) : Serializable {

  /**
   * Each constant carries an Int in Value, while type above holds a String.
   */
  enum class TYPE
  private constructor(val Value: Int) {
    MARKER(1),
    SEARCHER(2),
    FAVORITE(3),
    NOT_SAVED(4),
    SEARCHER_FAVORITES(5),
    STOP(6),
    STOP_FAVORITES(7),

  }

}
