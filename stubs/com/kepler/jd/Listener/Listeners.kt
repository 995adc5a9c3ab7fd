// Stand-in for JD's Kepler SDK: its callbacks.
package com.kepler.jd.Listener

interface AsyncInitListener {
    fun onSuccess()
    fun onFailure()
}

interface OpenAppAction {
    fun onStatus(status: Int, url: String)
}
