package com.sysania.domain.api.shotl.bodies.marknotificationread

/**
 * Serialised as an empty object; the notification is named in the path.
 */
class BodyMarkNotificationRead
