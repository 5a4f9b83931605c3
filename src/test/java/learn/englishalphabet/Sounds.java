package learn.englishalphabet;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Registers every sound the app asks MediaPlayer for (Robolectric's MediaPlayer plays only media
 * a test registers), keeps the order in which they were asked for and the players made for them.
 */
final class Sounds {
    final List<DataSource> asked = new ArrayList<>();
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    Sounds() {
        // The provider and listener are static, so a new Sounds replaces those of earlier tests
        // and counts only its own players.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            asked.add(source);
            // Every sound lasts 100 ms and is prepared without delay.
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    long unreleased() {
        return players.stream().filter(player -> player.getState() != ShadowMediaPlayer.State.END).count();
    }

    static DataSource of(int resId) {
        // Same form as the data source MediaPlayer.create(context, resId) uses for a raw resource.
        return DataSource.toDataSource("android.resource://learn.englishalphabet/" + resId);
    }

    DataSource last() {
        // Throws when no sound has been asked for yet.
        return asked.get(asked.size() - 1);
    }
}
