/*
 * Loads physics levels from JSON, builds them into the shared Box2D world and stage, and scores a
 * finished level. loadLevel records a try in the stats and persists the level number. It then
 * reads the level file into the entity list and calls rebuildWorld, which either recreates all
 * bodies and joints from that list or only clears teleport balls and shows stars again.
 * finishLevel turns the star rating, play time and ricochet count into a score, animates the
 * completion dialog, updates saved stats and reports to analytics and game services. Both loading
 * and finishing clear the elapsed and ricochets counters.
 */
package com.melrifen.physics;

import com.melrifen.physics.actor.AreaZone;
import com.melrifen.physics.actor.LevelJson;
import com.melrifen.physics.actor.PhysicsEntity;
import com.melrifen.physics.actor.Star;
import com.melrifen.physics.actor.TeleportBall;
import com.melrifen.physics.joint.BodyJoint;
import com.melrifen.physics.game.GameApp;
import com.melrifen.physics.game.LeaderboardType;
import com.melrifen.physics.game.Rank;
import com.melrifen.physics.game.UtilsKt;
import com.melrifen.physics.ui.GameStage;
import com.melrifen.physics.ui.LevelCompleteDialog;
import com.melrifen.physics.ui.LevelSelector;
import com.melrifen.physics.ui.PlaySoundTask;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.ObjectMap;

import ktx.actors.ActionsKt;
import ktx.actors.ActorsKt;

import java.io.Closeable;
import java.io.InputStream;

import kotlin.io.CloseableKt;

public final class LevelController {

	public final PhysicsScene game;
	public final GameStats stats;
	public final LevelJson serializer;
	public final String infoPath;
	public final LevelInfo info;
	public final LevelSelector levelSelector;

	/**
	 * Time spent on the current attempt; it is added to the stored time when a level is loaded or
	 * cleared with more stars, then zeroed.
	 */
	float elapsed;
	/**
	 * Play time that feeds the time part of the score; only finishLevel zeroes it, loadLevel
	 * leaves it as it is.
	 */
	public float playTime;
	/**
	 * Ricochets in the current attempt; each scores 20 times one plus the stars, and ten or more
	 * unlock the Bouncy achievement.
	 */
	public int ricochets;

	/**
	 * Not final because loadLevel replaces it with the array the serializer returns, so a
	 * reference to the old array stops reflecting the level.
	 */
	public Array<PhysicsEntity> objects;
	public final Array<Body> bodies;
	public final Array<Joint> joints;

	private String folderName;
	private final String endLevelPath;

	public int level;

	private LevelController(PhysicsScene game, String folderName) {
		super();
		this.game = game;
		this.folderName = folderName;

		stats = new GameStats();
		serializer = new LevelJson();

		infoPath = this.folderName + ".info";
		// Reads the level count from the folder's '.info' file in internal storage; the selector
		// is sized from that count.
		info = serializer.fromJson(LevelInfo.class, Gdx.files.internal(infoPath));
		levelSelector = new LevelSelector(stats, 5, info.count);

		objects = new Array<>(true, 16, PhysicsEntity.class);
		bodies = new Array<>(true, 16, Body.class);
		joints = new Array<>(true, 16, Joint.class);

		// Starts at the level last stored in the preferences, so play resumes there.
		level = GameApp.Services.getPrefs().getLevel();
		endLevelPath = "levels/end";
	}

	public LevelController(PhysicsScene game, String folderName, int mask) {
		// Bit 2 of the mask swaps the given folder for 'levels': mask 2 or 3 reads 'levels.info',
		// while mask 1 keeps folderName.
		this(game, (mask & 2) != 0 ? "levels" : folderName);
	}

	public final String getLevelPath() {
		// Level files are always looked up under 'levels/', whatever folder the info file came
		// from.
		return "levels/" + level;
	}

	public final void setLevel(int level) {
		this.level = level;
		// Persisted so that the next construction resumes at this level.
		GameApp.Services.getPrefs().setLevel(level);
	}

	// reloads the current level; the level argument is not used
	public static void reloadLevel(LevelController controller, int level, int mask) {
		controller.loadLevel(controller.level);
	}

	public final void loadLevel(int level) {
		// Adds the attempt's elapsed time and one try to the stats selected for the requested
		// level, and saves them before the counters are zeroed below.
		GameStats levelStats = stats.selectLevel(level);
		levelStats.getData().time += elapsed;
		levelStats.getData().tries++;
		levelStats.save();

		elapsed = 0;
		ricochets = 0;
		// Must be set before getLevelPath is called, since the path is built from the field.
		setLevel(level);

		objects.clear();
		InputStream inputStream;
		long start = System.nanoTime();
		// prefer a local copy, then the bundled level, then the end screen
		try {
			// Any failure to open, such as a missing file, falls through to the next source; a
			// failure on the end screen propagates.
			inputStream = Gdx.files.local(getLevelPath()).read();
		} catch (Exception e) {
			try {
				inputStream = Gdx.files.internal(getLevelPath()).read();
			} catch (Exception e1) {
				inputStream = Gdx.files.internal(endLevelPath).read();
			}
		}

		if (inputStream != null) {
			Closeable closeable = inputStream;
			Throwable throwable = null;
			try {
				// Deserializes into the class of the current list; closeFinally closes the stream
				// and keeps the read error as the primary one if closing also fails.
				objects = (Array) serializer.readValue(objects.getClass(), null, new JsonReader().parse(inputStream));
			} catch (Throwable e) {
				throwable = e;
				throw e;
			} finally {
				CloseableKt.closeFinally(closeable, throwable);
			}
		}
		if (Gdx.app.getLogLevel() >= Application.LOG_INFO) {
			String s = "Level loaded in " + String.format("%.2f", (System.nanoTime() - start) / 1000000f) + " ms";
		}

		// A full rebuild that includes area zones, unlike restartLevel.
		rebuildWorld(true, true);

		// Clears the last trajectory so no path from the previous level remains.
		game.lastTrajectory.reset();
		GameApp.Services.getAnalytics().logScreen("" + level, "Level");
	}

	// restarts the current level without reloading it; includeAreas is not used
	public static void restartLevel(LevelController controller, boolean fullReset, boolean includeAreas, int mask) {
		// Bit 1 of the mask forces a soft restart: mask 1 with fullReset true only removes
		// teleport balls and shows stars again, while mask 0 honours fullReset. Area zones are
		// kept from the current world rather than rebuilt.
		controller.rebuildWorld((mask & 1) != 0 ? false : fullReset, false);
	}

	private void rebuildWorld(boolean fullReset, boolean includeAreas) {

		// collect current bodies and joints
		game.world.getBodies(game.bodies);
		game.world.getJoints(joints);

		if(fullReset) {
			// destroy everything except the ground body
			for (Joint joint : joints) {
				game.world.destroyJoint(joint);
			}
			for (Body body : game.bodies) {
				if (body != game.groundBody) {
					// Area zone bodies survive a rebuild without includeAreas, and their entities
					// are skipped below, so they are not duplicated.
					if (PhysicsUtilsKt.getUserData(body) instanceof AreaZone && !includeAreas) {
						continue;
					}
					game.world.destroyBody(body);
				}
			}

			// add bodies and joints
			ObjectMap<String, Body> idMap = new ObjectMap<>();
			// The ground body is registered first so joints can name it even though it is not an
			// entity.
			idMap.put("", game.groundBody);

			for (PhysicsEntity obj : objects) {
				if (obj instanceof AreaZone && !includeAreas) {
					continue;
				}

				if (obj instanceof BodyJoint) {
					// joints are created once all bodies exist
					continue;
				}

				PhysicsUtilsKt.addObject(game.world, obj);
				// Records each body under its entity id so joints can look up both ends.
				idMap.put(obj.id, obj.getBody());
			}

			for (PhysicsEntity obj : objects) {
				if (obj instanceof BodyJoint) {
					// add joints
					BodyJoint joint = (BodyJoint) obj;
					try {
						Body bodyA = idMap.get(joint.labelA), bodyB = idMap.get(joint.labelB);
						// The new Box2D joint points back at its entity through its user data.
						joint.createJoint(bodyA, bodyB).setUserData(joint);
					} catch (Exception e) {
						if (Gdx.app.getLogLevel() > Application.LOG_NONE) {
							String s = "Error trying to join '" + joint.labelA + "' & '" + joint.labelB + "'";
						}
						// Rethrows after building the message, so one joint that fails to resolve
						// aborts the rebuild.
						throw e;
					}
				}
			}
		} else {
			// remove teleport balls, show stars
			for(Body body : game.bodies) {
				if (PhysicsUtilsKt.getUserData(body) instanceof TeleportBall) {
					game.world.destroyBody(body);
				}

				Object userData = PhysicsUtilsKt.getUserData(body);
				if (userData instanceof Star) {
					((Star)userData).visible = true;
				}
			}
		}

		GameStage stage = game.stage;
		// Empties the stage and adds back only the root table and debug overlay, which drops any
		// dialog such as the completion screen.
		stage.clear();
		ActorsKt.plusAssign(stage, stage.getRootTable()); ActorsKt.plusAssign(stage, stage.getDebugOverlay());
		stage.getStarRating().ratingChanged(0);
		game.started = false;

		Group rootGroup = game.stage.getRoot();
		UtilsKt.resetActor(rootGroup);

		if (Gdx.app.getLogLevel() >= Application.LOG_INFO) {
			String s = "Level " + level + " stats: " + stats.getData();
		}
	}

	public final void finishLevel() {
		float animationTime = 1f;
		float animationDelay = 1.5f * animationTime;

		int numStars = game.stage.getStarRating().getRating();

		// calc score
		int starScore = 112 * numStars * numStars;
		int timeScore = Math.round((numStars + 1f) * playTime * 10f);
		int ricochetScore = 20 * ricochets * (1 + numStars);
		int score = starScore + timeScore + ricochetScore;

		String starsMessage;

		GameStage stage = game.stage;

		LevelCompleteDialog dialog = stage.completeDialog;
		// A new high score needs a stored best in timings[4] that this score beats, so a first
		// clear shows no badge.
		boolean newHighScore = score > stats.getData().timings[4] && stats.getData().timings[4] > 0;
		UtilsKt.resetActor(dialog.root);
		dialog.root.clearActions();

		dialog.showStars(0, 1, 1.5f);
		starsMessage = dialog.messages[numStars];
		dialog.showStars(numStars, 1.5f, 1);

		dialog.getImprovedBadge().getColor().a = 0;
		if (newHighScore) {
			dialog.getImprovedBadge().setOrigin(Align.center);
			// These parts run together: the badge jumps to scale 4 at alpha 0.1, then rotates to
			// 30 degrees and shrinks to scale 1 over animationTime while it fades in; the delay
			// only makes the action last longer.
			Action badgeIntro = ActionsKt.along(Actions.scaleTo(4, 4), Actions.alpha(.1f));
			SequenceAction badgeSequence = ActionsKt.then(badgeIntro, Actions.delay(animationDelay));
			ParallelAction badgeAction = ActionsKt.along(badgeSequence, ActionsKt.along(
					Actions.rotateTo(30, animationTime, Interpolation.pow2In),
					Actions.scaleTo(1, 1, animationTime, Interpolation.pow2In)));
			badgeAction.addAction(Actions.fadeIn(animationTime, Interpolation.pow4Out));
			ActionsKt.plusAssign(dialog.getImprovedBadge(), badgeAction);
		}

		// score
		float scoreAnimationTime = Math.min(1, score / 20f);

		// Counting lasts score/20 seconds, capped at one: a score of 10 counts for 0.5 s, and any
		// score of 20 or more counts for 1 s.
		LabelIntAction countdown = Actions.action(LabelIntAction.class);
		countdown.setStart(0);
		countdown.setEnd(score);
		countdown.setDuration(scoreAnimationTime);
		countdown.setInterpolation(Interpolation.fade);
		// Counting starts after 2 * 1.5 = 3 s, once the dialog has slid in.
		ActionsKt.plusAssign(dialog.getScoreValue(), ActionsKt.then(
				Actions.delay(2 * animationDelay),
				countdown
		));

		// The caption is hidden, then fades to alpha 0.6 over 0.5 s starting at 2.4 s.
		ActionsKt.plusAssign(dialog.getScoreCaption(), ActionsKt.then(
				ActionsKt.then(Actions.alpha(0f), Actions.delay(1.6f * animationDelay)),
				Actions.alpha(.6f, animationTime / 2, Interpolation.fade)
		));

		dialog.message.setText(starsMessage);
		dialog.getScoreValue().setText("");

		// Buttons stay hidden until counting ends, then a sound plays and they fade in over 0.4 s
		// after a further 0.2 s; with a 1 s count that starts at 4.2 s.
		ActionsKt.plusAssign(dialog.buttons, ActionsKt.then(
				ActionsKt.then(
						ActionsKt.then(
								ActionsKt.then(Actions.alpha(0f), Actions.delay(2 * animationDelay + scoreAnimationTime)),
								Actions.run(new PlaySoundTask(true))),
						Actions.delay(.2f)),
				Actions.fadeIn(.4f * animationTime)
		));

		// The dialog starts one stage height below and swings up into place over 1 s after a 1.5 s
		// delay.
		ActionsKt.plusAssign(dialog.root, ActionsKt.along(
				Actions.moveTo(0, -stage.getHeight()),
				Actions.delay(animationDelay, Actions.moveTo(0, 0, animationTime, Interpolation.swingOut))));
		ActorsKt.plusAssign(stage, dialog.root);

		// update stats
		GameApp.Services.getPrefs().setLevel(level + 1);
		if (!stats.getData().hasPositive()) {
			GameApp.Services.getAnalytics().logLevelCleared(level, numStars);
		}
		// On a first clear or a rise in stars, the attempt time is added, the try count is
		// recorded in timings at the star index, and the new star count is stored.
		if(!stats.getData().hasPositive() || numStars > stats.getData().stars) {
			stats.getData().time += elapsed;
			GameApp.Services.getAnalytics().logLevelCompletion(level, stats.getData().tries, numStars, stats.getData().time);
			stats.getData().timings[numStars] = stats.getData().tries;
			stats.getData().stars = numStars;
		}
		// timings[4] holds the best score, apart from the try counts indexed by stars.
		if (score > stats.getData().timings[4]) {
			stats.getData().timings[4] = score;
		}

		stats.save();
		if (Gdx.app.getLogLevel() >= Application.LOG_INFO) {
			String s1 = "Level " + level + " stats: " + stats.getData();
		}
		long totalScore = stats.getTotalScore();
		long totalStars = stats.getTotalStars();
		if (Gdx.app.getLogLevel() >= Application.LOG_INFO) {
			String s2 = "playTime: " + playTime + " ricochets: " + ricochets + " score: " + score + " = " + starScore + " + " + timeScore + " + " + ricochetScore + ", totalScore: " + totalScore + ", totalStars: " + totalStars;
		}

		// submit scores to leaderboards
		GameApp.Services.getGameServices().submitScore(LeaderboardType.BestScores, totalScore);
		GameApp.Services.getGameServices().submitScore(LeaderboardType.Stars, totalStars);

		// submit stats to analytics
		GameApp.Services.getAnalytics().logScore(score, level);

		// Rank achievements are tied to finishing exactly level 10, 25 or 50.
		switch (level) {
			case 10:
				GameApp.Services.getGameServices().unlockAchievement(Rank.Rookie);
				break;
			case 25:
				GameApp.Services.getGameServices().unlockAchievement(Rank.Apprentice);
				break;
			case 50:
				GameApp.Services.getGameServices().unlockAchievement(Rank.Adept);
				break;
		}

		if (numStars == 3) {
			GameApp.Services.getGameServices().unlockAchievement(Rank.ThreeStars);
		}
		if (ricochets >= 10) {
			GameApp.Services.getGameServices().unlockAchievement(Rank.Bouncy);
		}

		// Zeroes the counters so the next attempt starts fresh.
		elapsed = 0;
		ricochets = 0;
		playTime = 0;
	}

	public static final class LevelInfo {
		public int count;
	}

}
