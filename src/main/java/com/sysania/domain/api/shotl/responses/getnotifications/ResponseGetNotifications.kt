package com.sysania.domain.api.shotl.responses.getnotifications

/**
 * User notifications

● id
○ type: $argument
○ example: 1485860440553012

● user_id
○ type: $argument

● text
○ type: $argument
○ example: Iniciado periodo TRIAL para el área Chamberi-Tetuán-Colon.
Viernes, 01 de Febrero de 2019 gratuíto para tí en este área

● lang
○ $lang_code
○ examples: es, en

● read
○ type: boolean
○ example: true/false

● title
○ type: $argument
○ example: Fin del periodo gratuito de pruebas en Arturo Soria-Vicalvaro.

● url
○ type: $url
○ example: somebase64url

● date
○ type: time
○ example: 1494599934

 */
class ResponseGetNotifications(){
    /**
     * notification id
     * $argument
     * 1485860440553012
     */
    var id: String? = null
        /**
         * Held as a String although the example is all digits; a sixteen-digit id is safer as text
         * than as a number.
         */
        private set

    /**
     * user id
     * $argument
     */
    var user_id: String? = null
        private set

    /**
     * text
     * $argument
     * Iniciado periodo TRIAL para el área Chamberi-Tetuán-Colon
     */
    var text: String? = null
        private set

    /**
     * Language code of the text and title, for example es or en.
     */
    var lang: String? = null
        private set

    /**
     * unixstamp
     * $eleven
     * 1494599934
     */
    var date: Long? = null
        /**
         * Ten-digit example, so this stamp is in seconds, not milliseconds like the ride stamps.
         */
        private set

    /**
     * title
     * $argument
     * Fin del periodo gratuito de pruebas en Arturo Soria-Vicalvaro
     */
    var title: String? = null
        private set

    /**
     * url
     * $url
     * somehtml
     */
    var url: String? = null
        private set

    /**
     * read
     * $true_false
     * true
     */
    var read: Boolean? = null
        private set
}
