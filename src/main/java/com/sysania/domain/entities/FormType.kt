/*
 * Enumerates form steps, each paired with a screen string that is not always its lowercased name;
 * for example, GPS_LOCATION maps to "location".
 */
package com.sysania.domain.entities

enum class FormType(val screen: String) {
    INVITATION_CODE("invitation_code"),
    USERNAME("user_name"),
    EMAIL("email"),
    PASSWORD("password"),
    PHONE_NUMBER("phone_number"),
    SMS_CODE("sms_code"),
    TERMS_CONDITIONS("terms_and_conditions"),
    GPS_LOCATION("location"),
    FAVORITES("favorites"),
    ETNY("others"),
    PAYMENT("payment"),
    PUSH_NOTIFICATIONS("notifications"),
    WHEELCHAIR("wheelchair"),
    ID_NUMBER("id_number"),
    DATE_BIRTH("date_birth")

}
