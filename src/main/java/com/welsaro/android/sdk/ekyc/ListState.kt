package com.welsaro.android.sdk.ekyc

import com.welsaro.android.sdk.ekyc.network.ListReply

/** The states reply, as the list of states a picker shows. */
class ListState(val states: ListReply)
