package com.zalrirel.ultimatequotes.PremiumFragments

import app.billing.PurchaseMultiChoiceFragment

/**
 * Adds nothing to PurchaseMultiChoiceFragment; it exists so navigation can target it by its own class.
 */
class MultiChoiceFragment: PurchaseMultiChoiceFragment() {
}
