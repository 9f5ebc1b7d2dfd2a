/*
 * Stand-in for the Bramelio payment plugin's answer (com.bramelio.plugin, billing SDK not available
 * here): respCode "00" paid (never given by the stand-in itself), "01" not paid, "02" cancelled.
 */
package com.bramelio.plugin.manager.route.dto;

public class ResponseParams {
    public String respCode;
}
