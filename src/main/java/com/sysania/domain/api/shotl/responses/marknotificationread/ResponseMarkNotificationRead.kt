package com.sysania.domain.api.shotl.responses.marknotificationread

/**
 * Empty: only a non-null body is needed to count the notification as read.
 */
class ResponseMarkNotificationRead
