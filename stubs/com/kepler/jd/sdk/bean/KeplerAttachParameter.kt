// Stand-in for JD's Kepler SDK.
package com.kepler.jd.sdk.bean

class KeplerAttachParameter
