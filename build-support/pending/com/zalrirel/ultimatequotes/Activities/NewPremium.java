package com.zalrirel.ultimatequotes.Activities;

/** Declaration only (see pom.xml): the premium screen, src/main/java/.../NewPremium.kt, is not compiled yet. */
public class NewPremium extends androidx.appcompat.app.AppCompatActivity {
}
