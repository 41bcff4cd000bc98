/*
 * Carries no fields or methods; MainApplication.getParams returns it.
 */
package com.mivadex.helper;

public class Params {
}
