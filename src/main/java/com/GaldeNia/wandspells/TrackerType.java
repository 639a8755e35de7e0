/*
 * Keys for HpwApplication.getTracker, which caches one tracker per value.
 */
package com.GaldeNia.wandspells;

public enum TrackerType
{
	APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER
}
