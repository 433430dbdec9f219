/*
 * Wraps a Clip opened from a file. jouer and boucle rewind before starting, pause keeps the
 * position, and reprise continues either looping or once, whichever was last started, because
 * boucle remembers it.
 */
package son;

import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * A sound file held in a Clip, played once or looped.
 */
public class Son {
	Clip clip;
	private boolean boucle;
	
	public Son(File fichier) throws IOException, UnsupportedAudioFileException, LineUnavailableException {
		clip = AudioSystem.getClip();
		clip.open(AudioSystem.getAudioInputStream(fichier));
	}
	
	public void jouer(){ boucle=false; stop(); clip.start(); }
	public void boucle(){ boucle=true; stop(); clip.loop(Clip.LOOP_CONTINUOUSLY); }
	public void stop(){ clip.stop(); clip.setFramePosition(0); }
	public void pause(){ clip.stop(); }
	public void reprise(){ if(boucle) clip.loop(Clip.LOOP_CONTINUOUSLY); else clip.start(); }
}
