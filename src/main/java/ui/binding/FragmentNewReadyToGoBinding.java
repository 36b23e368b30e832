/*
 * Binds the ready-to-go screen. It keeps four references: the root, the continue button, the info
 * text and a nested title binding. The other constructor arguments are discarded.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zalrirel.ultimatequotes.R;

/** View binding. */
public final class FragmentNewReadyToGoBinding {
    public final ConstraintLayout rootLayout;
    public final ButtonPairBinding continueButton;
    public final TextView readyToGoInfo2;
    public final TextPairBinding theQuestion;

    /**
     * Only root, actions, title and footer are stored. title becomes readyToGoInfo2 and footer
     * becomes theQuestion.
     */
    public FragmentNewReadyToGoBinding(ConstraintLayout root,
                                       ButtonPairBinding actions,
                                       Guideline guidelineCardStart,
                                       Guideline guidelineCardEnd,
                                       ImageView image,
                                       TextView title,
                                       TextView factNumber,
                                       TextView factText,
                                       TextPairBinding footer) {
        this.rootLayout = root;
        this.continueButton = actions;
        this.readyToGoInfo2 = title;
        this.theQuestion = footer;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /** Inflates fragment_new_ready_to_go: the ready-to-go title, its text and the begin button. */
    public static FragmentNewReadyToGoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_new_ready_to_go, parent, attachToParent);
        // The guideline, image and fact arguments are passed as null. continue_button must be a
        // Button and the_question a TextView, because the nested bind methods cast the view they
        // receive.
        return new FragmentNewReadyToGoBinding((ConstraintLayout) root, ButtonPairBinding.bind(root.findViewById(R.id.continue_button)),
                null, null, null, root.findViewById(R.id.ready_to_go_info2), null, null,
                TextPairBinding.bind(root.findViewById(R.id.the_question)));
    }
}
