/*
 * Receives player-id responses and network failures but does nothing with either, so the caller
 * gets no success or error signal.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.playerId.ResponsePlayerId
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PlayerIdCallback : Callback<ResponsePlayerId> {
    override fun onResponse(call: Call<ResponsePlayerId>, response: Response<ResponsePlayerId>) {

    }

    override fun onFailure(call: Call<ResponsePlayerId>, t: Throwable) {

    }
}
