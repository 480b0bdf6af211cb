package com.lorlador.lorlador.dev;

public final class R {
  public static final class drawable {
    public static final int ic_launcher_white = com.lorlador.lorlador.R.drawable.ic_launcher_white;
  }
}
