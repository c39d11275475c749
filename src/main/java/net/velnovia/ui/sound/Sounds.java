package net.velnovia.ui.sound;

import java.util.Objects;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

/**
 * The client's sounds.
 */
public final class Sounds {

    private static Clip alert;

    private Sounds() {
    }

    /** Opens the bundled clips; throws where no audio device can play them. */
    public static void load() throws Exception {
        try (AudioInputStream stream = AudioSystem.getAudioInputStream(Objects.requireNonNull(
                ClassLoader.getSystemClassLoader().getResource("sounds/alert.wav")))) {
            Clip clip = AudioSystem.getClip();
            clip.open(stream);
            alert = clip;
        }
    }
}
