/*
 * Reacts to a selection in a spell list: it records the chosen position and its item text on
 * MainWand, shows that text in leftLabel and puts a fixed description for the position in
 * rightLabel. Descriptions are matched by position alone through an if-else chain covering 0 to
 * 78, so they follow the order of the adapter's items, not their names. A position outside that
 * range leaves rightLabel with its previous text, and clearing the selection changes nothing.
 */
package com.GaldeNia.wandspells;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;

public class SpellSelectListener implements OnItemSelectedListener {
	
	/**
	 * MainWand whose selectedSpell, selectedSpellName and two labels this listener writes.
	 */
	final MainWand wand;
	Activity activity;
	ArrayAdapter adapter;
	
/**
 * activity and adapter are kept as given; onItemSelected takes the item from its parent view
 * instead.
 */
public SpellSelectListener(MainWand wand, Activity activity, ArrayAdapter adapter) {
	this.wand = wand;
	this.activity = activity;
	this.adapter = adapter;
}

/**
 * position indexes both the parent's item and the description chain; view and id are not read, so
 * only the order of items matters here.
 */
public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {

	// Stored before the chain, which compares this field rather than position; both hold the same
	// value at that point.
	wand.selectedSpell = position;
	// Uses the item's toString, so an adapter of plain strings gives the text as listed; a null
	// item would throw here.
	wand.selectedSpellName = parent.getItemAtPosition(position).toString();
	// The name reaches leftLabel before a description is chosen, so it updates even when the
	// position has no matching branch.
	wand.leftLabel.setText(wand.selectedSpellName);
	
	// Each test reads selectedSpell and the first true one wins; since the positions are distinct,
	// at most one text is set per call.
	if (wand.selectedSpell == 0) {
		// Position 0 is the first item of the adapter; since every branch keys on the index alone,
		// this text follows whichever item sits first.
		wand.rightLabel.setText("This charm summons an object to the caster, potentially over a significant distance");
	} else if (wand.selectedSpell == 1) {
		// Spaces at either end of these strings are kept and displayed as part of the label text.
		wand.rightLabel.setText(" Produces a jet of water from the caster's wand.  ");
	} else if (wand.selectedSpell == 2) {
		wand.rightLabel.setText(" Clears the target's airway, if blocked.  ");
	} else if (wand.selectedSpell == 3) {
		wand.rightLabel.setText(" Spell used to strengthen an enclosure from enemies  ");
	} else if (wand.selectedSpell == 4) {
		// Worked case: for position 4 the tests for 0 to 3 fail, this one matches, and every later
		// else-if branch is skipped.
		wand.rightLabel.setText(" Magically locks a door, preventing it from being opened by Muggle means  ");
	} else if (wand.selectedSpell == 5) {
		wand.rightLabel.setText("  Causes anything that the spell meets to explode in flames.  ");
	} else if (wand.selectedSpell == 6) {
		wand.rightLabel.setText("  Causes the victim to become confused, befuddled, overly forgetful and prone to follow simple orders without thinking about them ");
	} else if (wand.selectedSpell == 7) {
		wand.rightLabel.setText(": Inflicts unbearable pain on the recipient of the curse.    ");
	} else if (wand.selectedSpell == 8) {
		// Inserting a spell in the middle of the list shifts each later item by one, so every
		// branch after it would need its number raised too.
		wand.rightLabel.setText("Can carve or dig out materials, such as stone and steel.   ");
	} else if (wand.selectedSpell == 9) {
		wand.rightLabel.setText(" Cuts or rips objects.  ");
	} else if (wand.selectedSpell == 10) {
		wand.rightLabel.setText(" Causes objects to swell in size.   ");
	} else if (wand.selectedSpell == 11) {
		wand.rightLabel.setText(" Used to heal relatively minor injuries. . ");
	} else if (wand.selectedSpell == 12) {
		wand.rightLabel.setText(" Makes the target vanish   ");
	} else if (wand.selectedSpell == 13) {
		// A branch touches only the description label; selectedSpell, the name and leftLabel were
		// settled before the chain began.
		wand.rightLabel.setText("This spell is used to disarm another wizard, typically by causing the victim's wand to fly out of reach   ");
	} else if (wand.selectedSpell == 14) {
		wand.rightLabel.setText("A spell that causes an object to explode   ");
	} else if (wand.selectedSpell == 15) {
		wand.rightLabel.setText(" Negates many spells or the effects of many spells.  ");
	} else if (wand.selectedSpell == 16) {
		wand.rightLabel.setText("Causes the target to become covered in boils   ");
	} else if (wand.selectedSpell == 17) {
		wand.rightLabel.setText(" Creates a duplicate of any object upon which it is cast  ");
	} else if (wand.selectedSpell == 18) {
		wand.rightLabel.setText(" Causes the steps on a stairway to flatten and form a ramp or slide.  ");
    } else if (wand.selectedSpell == 19) {
		// Long texts are passed whole; any wrapping or clipping depends on the label's own layout,
		// not on this listener.
		wand.rightLabel.setText("  This spell makes something repel (literally, become impervious to) substances and outside forces, including water. ");
    } else if (wand.selectedSpell == 20) {
		wand.rightLabel.setText("  Ties someone or something up with ropes.  ");
    } else if (wand.selectedSpell == 21) {
		wand.rightLabel.setText("  Produces fire. ");
	} else if (wand.selectedSpell == 22) {
		wand.rightLabel.setText(" Glues the victim's tongue to the roof of his/her mouth.  ");
    } else if (wand.selectedSpell == 23) {
		wand.rightLabel.setText(" The spell is always used with the name of a target, at which the wand is pointed   ");
    } else if (wand.selectedSpell == 24) {
		wand.rightLabel.setText("  Lifts a tree a few inches off the ground and levitates it to where the caster points his or her wand. ");
    } else if (wand.selectedSpell == 25) {
		wand.rightLabel.setText(" Keeps nearby people, or those to whom the wand is directed, from hearing nearby conversations  ");
    } else if (wand.selectedSpell == 26) {
		// The texts are literal strings rather than string resources, so changing or translating
		// one means editing its branch here.
		wand.rightLabel.setText("  Causes a blindfold to appear over the victim's eyes, obstructing his/her view of his/her surroundings. ");
	} else if (wand.selectedSpell == 27) {
		wand.rightLabel.setText("  Makes a bouquet of flowers appear out of the caster's wand.");
	} else if (wand.selectedSpell == 28) {
		wand.rightLabel.setText("Packs a trunk, or perhaps any luggage.");
	} else if (wand.selectedSpell == 29) {
		wand.rightLabel.setText("The one time it was uttered, it had absolutely no effect.");
	} else if (wand.selectedSpell == 30) {
		wand.rightLabel.setText("Used to temporarily bind the victim's body in a position much like that of a soldier at attention;");
	} else if (wand.selectedSpell == 31) {
		wand.rightLabel.setText("Causes the caster's wand tip to point to the north cardinal point, acting like a compass. ");
	} else if (wand.selectedSpell == 32) {
		wand.rightLabel.setText("Provides some form of protection against Dark Magic ");
	} else if (wand.selectedSpell == 33) {
		wand.rightLabel.setText("Makes a magically magnified voice return to normal. ");
	} else if (wand.selectedSpell == 34) {
		wand.rightLabel.setText("Makes an enlarged object smaller. Counter-charm to Engorgio. ");
	} else if (wand.selectedSpell == 35) {
		wand.rightLabel.setText("Enables the caster to explode solid objects. ");
	} else if (wand.selectedSpell == 36) {
		wand.rightLabel.setText("Brings someone out of unconsciousness. ");
	} else if (wand.selectedSpell == 37) {
		wand.rightLabel.setText(" Used to repair broken or damaged objects ");
	} else if (wand.selectedSpell == 38) {
		wand.rightLabel.setText("Keeps Muggles away from wizarding places by causing them to remember important meetings they missed ");
	} else if (wand.selectedSpell == 39) {
		wand.rightLabel.setText("The subject experiences the sensation of being tickled ");
	} else if (wand.selectedSpell == 40) {
		// A list shorter than 79 items never reaches the higher branches; with 41 items this would
		// be the last one that can match.
		wand.rightLabel.setText("A spell used when fighting a Boggart, ");
	} else if (wand.selectedSpell == 41) {
		wand.rightLabel.setText(" Provides some form of protection against hexes. ");
	} else if (wand.selectedSpell == 42) {
		wand.rightLabel.setText("Used to clean something. ");
	} else if (wand.selectedSpell == 43) {
		wand.rightLabel.setText("Violently wounds the target; described as being as though the subject had been slashed by a sword. ");
	} else if (wand.selectedSpell == 44) {
		wand.rightLabel.setText("Conjures a serpent from the spell caster’s wand. ");
	} else if (wand.selectedSpell == 45) {
		wand.rightLabel.setText(" Silences something immediately");
	} else if (wand.selectedSpell == 46) {
		wand.rightLabel.setText("Magnifies the spell caster’s voice, functioning as a magical megaphone ");
	} else if (wand.selectedSpell == 47) {
		wand.rightLabel.setText("Causes an object to show its hidden secrets or magical properties. ");
	} else if (wand.selectedSpell == 48) {
		wand.rightLabel.setText("Puts the victim in an unconscious state. Manifests as a jet of red light. ");
	} else if (wand.selectedSpell == 49) {
		// Reaching this position takes 50 integer comparisons, one for each branch from 0 through
		// 49.
		wand.rightLabel.setText(" Makes victim's legs dance uncontrollably, so the victim cannot control his or her movements (recalling the tarantella dance). ");
	} else if (wand.selectedSpell == 50) {
		wand.rightLabel.setText("  Siphons material from a surface, (e.g., blood, ink, dust, etc.)");
	} else if (wand.selectedSpell == 51) {
		wand.rightLabel.setText(" Appears to launch small objects through the air.");
	} else if (wand.selectedSpell == 52) {
		wand.rightLabel.setText(" Levitates objects. ");
	} else if (wand.selectedSpell == 53) {
		wand.rightLabel.setText("Causes instant, painless death to whomever the curse hits. ");
	} else if (wand.selectedSpell == 54) {
		wand.rightLabel.setText("Used to open and/or unlock doors, but doors can be bewitched so that this spell has no effect. ");
	} else if (wand.selectedSpell == 55) {
		wand.rightLabel.setText("This spell makes invisible ink appear. ");
	} else if (wand.selectedSpell == 56) {
		wand.rightLabel.setText("This charm creates a flock of birds from the caster's wand.  ");
	} else if (wand.selectedSpell == 57) {
		wand.rightLabel.setText("The Babbling Curse is presumed to cause a person to babble whenever they try to speak.");
	} else if (wand.selectedSpell == 58) {
		wand.rightLabel.setText(" Opposite to Accio. Banishes the object the spell is performed on.");
	} else if (wand.selectedSpell == 59) {
		wand.rightLabel.setText(" Grotesquely enlarges the target's bogeys, gives them wings, and sets them attacking the target.");
	} else if (wand.selectedSpell == 60) {
		wand.rightLabel.setText(" Similar to a Disillusionment Charm, it can be used to conceal a person or an object. Is also used to make invisibility cloaks.");
	} else if (wand.selectedSpell == 61) {
		wand.rightLabel.setText("Puts a large bubble of air around the head of the user. Used as a magical equivalent of a scuba set.");
	} else if (wand.selectedSpell == 62) {
		wand.rightLabel.setText("Anyone entering the perimeter of a Caterwauling Charm sets off a high-pitched shriek.");
	} else if (wand.selectedSpell == 63) {
		wand.rightLabel.setText(" Causes the person upon whom the spell was cast to become happy and contented.");
	} else if (wand.selectedSpell == 64) {
		// The label is overwritten on every call that reaches a branch, even when the new text
		// equals the old one.
		wand.rightLabel.setText("Changes an object's colour.");
	} else if (wand.selectedSpell == 65) {
		wand.rightLabel.setText("Removes evidence of previous spells cast by the wand, revealed by Prior Incantato");
	} else if (wand.selectedSpell == 66) {
		wand.rightLabel.setText(" Causes the teeth of the recipient to grow at an alarming rate.");
	} else if (wand.selectedSpell == 67) {
		wand.rightLabel.setText("A very powerful wind that can loosen and/or soften a variety of things; it can also be used to detach objects.");
	} else if (wand.selectedSpell == 68) {
		wand.rightLabel.setText("To make things sink, or go down.");
	} else if (wand.selectedSpell == 69) {
		wand.rightLabel.setText("Causes the target to become invisible, or close to it.");
	} else if (wand.selectedSpell == 70) {
		wand.rightLabel.setText("Makes the object hard.");
	} else if (wand.selectedSpell == 71) {
		wand.rightLabel.setText("Presumably causes the entrails (i.e. intestines) to be ejected from the body.");
	} else if (wand.selectedSpell == 72) {
		wand.rightLabel.setText("Used to erect something.");
	} else if (wand.selectedSpell == 73) {
		wand.rightLabel.setText("Conjures an incarnation of the caster's innermost positive feelings, such as joy or hope, known as a Patronus. ");
	} else if (wand.selectedSpell == 74) {
		wand.rightLabel.setText(" Creates a bandage and a splint.");
	} else if (wand.selectedSpell == 75) {
		wand.rightLabel.setText("A charm involving secret information hidden within the soul of a Secret-Keeper.");
	} else if (wand.selectedSpell == 76) {
		wand.rightLabel.setText("Dangerous, uncontrollable and extremely powerful fire which can take the form of beasts such as serpents, Chimaeras, and dragons.");
	} else if (wand.selectedSpell == 77) {
		wand.rightLabel.setText("Causes any object affected to burn human skin when touched.");
	} else if (wand.selectedSpell == 78) {
		// Position 78 is the last one handled: for 79 or above no branch matches, so the label
		// keeps the earlier description while leftLabel already shows the new name.
		wand.rightLabel.setText("With this spell, the caster's wand can leave fiery marks.");
	}
	
}

/**
 * Nothing is reset when the selection is cleared, so selectedSpell, selectedSpellName and both
 * labels keep their last values.
 */
public void onNothingSelected(AdapterView<?> parent) {
// Do nothing.
}

}
