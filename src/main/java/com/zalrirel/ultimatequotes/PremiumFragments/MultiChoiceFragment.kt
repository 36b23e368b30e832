package com.zalrirel.ultimatequotes.PremiumFragments

import app.billing.FontsFragment

/**
 * Adds nothing to FontsFragment; it exists so navigation can target it by its own class.
 */
class MultiChoiceFragment: FontsFragment() {
}
