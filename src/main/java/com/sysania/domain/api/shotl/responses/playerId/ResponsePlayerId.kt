/*
 * Empty response type that declares no properties, so it carries no data.
 */
package com.sysania.domain.api.shotl.responses.playerId

class ResponsePlayerId()
