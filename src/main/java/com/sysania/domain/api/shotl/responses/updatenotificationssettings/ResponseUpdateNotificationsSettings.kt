/*
 * Response type with an empty constructor and no properties to read.
 */
package com.sysania.domain.api.shotl.responses.updatenotificationssettings

class ResponseUpdateNotificationsSettings()
