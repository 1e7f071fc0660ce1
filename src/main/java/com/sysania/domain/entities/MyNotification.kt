/*
 * Holds one notification's fields; every field is nullable, so partial records are allowed.
 */
package com.sysania.domain.entities

data class MyNotification(
  var id:String?,var day:Long?, var read:Boolean?, var title:String?,var description:String?,var link:String?
)
