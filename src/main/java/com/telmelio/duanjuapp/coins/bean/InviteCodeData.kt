/*
 * Immutable pair of a channel id and an invite code.
 */
package com.telmelio.duanjuapp.coins.bean

data class InviteCodeData(val channelId: String, val inviteCode: String)
