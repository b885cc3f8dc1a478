/*
 * Maps four XML resource names to consecutive int IDs, from 2132148224 through 2132148227.
 */
package com.lanvetor.live;

public final class R$xml {
  public static int backup_rules = 2132148224;

  public static int data_extraction_rules = 2132148225;

  public static int network_security_config = 2132148226;

  public static int provider_paths = 2132148227;

  private R$xml() {
  }
}
