/*
 * Holds xml resource IDs, read through Resources.getXml; the first, bd_file_paths, is 2132017169 =
 * 0x7F140011, so entry numbers for this type here begin at 0x11.
 */
package com.valletix.baseframe;

public final class R$xml {
    public static final int bd_file_paths = 2132017169;
    public static final int file_provider_paths = 2132017170;
    public static final int gdt_file_path = 2132017171;
    public static final int log_file_paths = 2132017172;
    public static final int network_security_config = 2132017173;
    public static final int new_app_file_paths = 2132017174;
    public static final int provider_paths = 2132017175;
    public static final int self_file_path = 2132017176;
    public static final int toutiao_file_paths = 2132017177;
}
