package com.app.realSimForWA.model

/**
 * FeatureModel class
 * This class consist of get feature
 * method
 * @property feature
 */
data class FeatureModel(val feature: String)
