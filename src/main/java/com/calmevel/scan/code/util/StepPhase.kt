/*
 * Contract for a step that exposes a display title and an integer weight.
 */
package com.calmevel.scan.code.util

interface StepPhase {
    val title: String
    val weight: Int
}
