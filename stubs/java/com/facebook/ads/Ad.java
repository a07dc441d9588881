// Stand-in for the Audience Network SDK interface Ad: the common type of every ad object, handed
// back to the listeners. No ad server here, loads never fill.
package com.facebook.ads;

public interface Ad {
}
