package com.normelor.colourmedia.ewifi;

public final class R {

}
