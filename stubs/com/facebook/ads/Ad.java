// Stand-in for the Audience Network ad service, which is not rebuilt here (see AdView).
package com.facebook.ads;

public interface Ad {
}
