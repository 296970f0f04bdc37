package droidapp.venkat.ChevvaiDhosham;

/**
 * Builds a chart from the ten longitudes, flags each planet's dignity, gives friends of the
 * lagna's sign +1 strength and enemies -1, then scales strengths to percent.
 */
public class ChevvaiDoshaCalculator {
	private Planet[] friends;
	private Planet[] enemies;
	private Planet[] nakshatraSlots;
	/**
	 * Slot order, fixed by buildChart: 0 Sun, 1 Moon, 2 Mars, 3 Mercury, 4 Jupiter, 5 Venus, 6
	 * Saturn, 7 Rahu, 8 Ketu, 9 lagna.
	 */
	public double[] longitudes = new double[10];
	public double[] speeds = new double[10];
	public double[] distances2 = new double[10];
	public double[] amplitudes = new double[10];
	public double[] aspects = new double[10];
	public double[] houseCusps = new double[7];
	/**
	 * Sign order is the index used everywhere: 0 is Mesha, 11 is Meena.
	 */
	private String[] signNames = {"Mesha", "Rishaba", "Miduna", "Kadaga", "Simha", "Kanni", "Thula", "Virchiga",
			"Dhanus", "Makara", "Kumba", "Meena"};

	private double currentLongitude = 0;
	String description = null;
	/**
	 * Thirteen slots so buildChart can fill 1..12; slot 0 is never written here.
	 */
	private String[] rotatedSigns = new String[13];
	/**
	 * Sized for exactly the four planets buildChart marks benefic (Moon, Mercury, Jupiter, Venus),
	 * filled through beneficCount.
	 */
	private Planet[] benefics = new Planet[4];
	/**
	 * Sized for exactly the three planets buildChart marks malefic (Sun, Mars, Saturn), filled
	 * through houseIndex.
	 */
	private Planet[] malefics = new Planet[3];
	/**
	 * Holds Sun through Saturn only (indices 0..6); Rahu, Ketu and the lagna are never stored
	 * here.
	 */
	private Planet[] planetByIndex = new Planet[7];
	int beneficCount = 0;
	int houseIndex = 0;
	private Planet sun = new Planet();
	private Planet moon = new Planet();
	Planet mars = new Planet();
	private Planet mercury = new Planet();
	private Planet jupiter = new Planet();
	private Planet venus = new Planet();
	private Planet saturn = new Planet();
	private Planet rahu = new Planet();
	private Planet ketu = new Planet();
	private Planet lagna = new Planet();
	private double sunLongitude = 0.0;
	private double moonLongitude = 0.0;
	private double marsLongitude = 0.0;
	private double mercuryLongitude = 0.0;
	private double jupiterLongitude = 0.0;
	private double venusLongitude = 0.0;
	private double saturnLongitude = 0.0;
	private double rahuLongitude = 0.0;
	private double ketuLongitude = 0.0;
	private double lagnaLongitude = 0.0;
	public String[] eventTimes = new String[50];
	public Planet[] aspectPlanets = new Planet[10];

	/**
	 * Tests run in order and the first substring match wins; any name matching none of the first
	 * eleven, Meena included, yields Jupiter.
	 */
	private Planet lordOf(String name) {
		return name.contains("Mesha") ? this.mars : (name.contains("Rishaba") ? this.venus : (name.contains("Miduna") ? this.mercury : (name.contains("Kadaga") ? this.moon : (name.contains("Simha") ? this.sun : (name.contains("Kanni") ? this.mercury : (name.contains("Thula") ? this.venus : (name.contains("Virchiga") ? this.mars : (name.contains("Dhanus") ? this.jupiter : (name.contains("Makara") ? this.saturn : (name.contains("Kumba") ? this.saturn : this.jupiter))))))))));
	}

	/**
	 * Side effect: stores the argument in currentLongitude, which buildChart reads as the start of
	 * its sign rotation.
	 */
	private String formatDegrees(double degrees) {
		this.currentLongitude = degrees;
		double wholeDegrees = Math.floor(Math.abs(degrees));
		// Expects 0 <= degrees < 360; 360 or more gives a sign index of 12, past the end of the
		// names.
		double signIndex = Math.floor(wholeDegrees / 30.0D);
		String signName = new String[]{"Mesha", "Rishaba", "Miduna", "Kadaga", "Simha", "Kanni", "Thula", "Virchiga", "Dhanus", "Makara", "Kumba", "Meena"}[(int) signIndex];
		int degreeInSign = (int) (wholeDegrees % 30.0D);
		// Reads the fraction as hundredths and scales by 0.6, truncating twice: 45.5 gives 50,
		// then 30 minutes, so "Rishaba -  15? 30'".
		int minutes = (int) ((int) ((degrees - (int) degrees) * 100.0D) * 0.6D);
		return signName + " -  " + degreeInSign + "? " + minutes + "'";
	}

	/**
	 * Uses currentLongitude as set by the last formatDegrees call; call order matters.
	 */
	private void buildChart() {
		int frRsNCons = this.getRasiIndex(this.currentLongitude);
		int i;
		int rasi;
		String sign;
		// Rotates the signs so rotatedSigns[1] is the sign of currentLongitude. With sign index
		// 10: i=0 gives Kumba, i=1 Meena, i=2 wraps to Mesha.
		for (i = 0; i <= 11; ++i) {
			rasi = this.getRasiIndex(this.currentLongitude);
			if (i + rasi > 11) {
				rasi = this.getRasiIndex(this.currentLongitude);
				rasi = i + rasi - 12;
				sign = this.signNames[rasi];
			} else {
				rasi = this.getRasiIndex(this.currentLongitude);
				rasi += i;
				sign = this.signNames[rasi];
			}

			this.rotatedSigns[i + 1] = sign;
		}

		// Fresh placeholders; the loop below overwrites each slot with the shared planet objects.
		for (i = 0; i < this.benefics.length; ++i) {
			this.benefics[i] = new Planet();
		}

		for (i = 0; i < this.malefics.length; ++i) {
			this.malefics[i] = new Planet();
		}

		for (i = 0; i < 7; ++i) {
			this.planetByIndex[i] = new Planet();
		}

		// Offset by sign index mod 4: signs 0, 4, 8 use 0; 1, 5, 9 use 270; 2, 6, 10 use 180; 3,
		// 7, 11 use 90.
		for (i = 0; i <= 9; ++i) {
			// Each test re-reads longitudes[i], so if normalizeLongitude changes it, a later test
			// in the same pass can also apply.
			if (this.getRasiIndex(this.longitudes[i]) % 4 == 0) {
				this.normalizeLongitude(i, 0.0D);
			}

			if (this.getRasiIndex(this.longitudes[i]) % 4 == 1) {
				this.normalizeLongitude(i, 270.0D);
			}

			if (this.getRasiIndex(this.longitudes[i]) % 4 == 2) {
				this.normalizeLongitude(i, 180.0D);
			}

			if (this.getRasiIndex(this.longitudes[i]) % 4 == 3) {
				this.normalizeLongitude(i, 90.0D);
			}
		}

		// Runs before the per-planet loop, so these see the longitudes after the offset pass but
		// before any Planet fields are set.
		this.computeAscendantDegrees();
		this.computeDrekkana();
		this.computeDwadasamsa();
		this.computeSaptamsa();

		// computeAspects returns the Planet kept in the field, so the flags must be set after it
		// and on the returned object.
		for (i = 0; i <= 9; ++i) {
			rasi = this.getRasiIndex(this.longitudes[i]);
			if (i == 0) {
				// frRsNCons is the sign of currentLongitude, taken once before the loop.
				this.sun = this.computeAspects(rasi, frRsNCons, this.sun);
				this.sun.longitude = this.longitudes[i];
				this.sun.name = "Sun";
				this.sun.index = i;
				this.sunLongitude = this.longitudes[i];
				this.sun.malefic = true;
				this.sun.isSun = true;
				// Flags are independent, not exclusive: for example, Sun in sign 0 is both exalted
				// and friendSign.
				if (this.longitudes[i] >= 120.0D && this.longitudes[i] < 140.0D) {
					this.sun.moolatrikona = true;
				}

				if (rasi == 4) {
					this.sun.ownSign = true;
				}

				if (rasi == 0) {
					this.sun.exalted = true;
					// The deep-exaltation band is one degree wide and lies inside the exalted sign
					// (9..10 inside 0..30).
					if (this.longitudes[i] >= 9.0D && this.longitudes[i] < 10.0D) {
						this.sun.deepExaltation = true;
					}
				}

				if (rasi == 6) {
					this.sun.debilitated = true;
					if (this.longitudes[i] >= 189.0D && this.longitudes[i] < 190.0D) {
						this.sun.deepDebilitation = true;
					}
				}

				if (rasi == 0 || rasi == 7 || rasi == 3 || rasi == 8 || rasi == 11) {
					this.sun.friendSign = true;
				}

				if (rasi == 1 || rasi == 6 || rasi == 9 || rasi == 10) {
					this.sun.enemySign = true;
				}

				if (rasi == 2 || rasi == 5) {
					this.sun.neutralSign = true;
				}

				// houseIndex and beneficCount are not reset here, so each call advances them by
				// three and four slots.
				this.malefics[houseIndex++] = this.sun;
				this.planetByIndex[i] = this.sun;
				this.aspectPlanets[i] = this.sun;
			}

			if (i == 1) {
				this.moon = this.computeAspects(rasi, frRsNCons, this.moon);
				this.moon.longitude = this.longitudes[i];
				this.moon.name = "Moon";
				this.moon.index = i;
				this.moon.isMoon = true;
				this.moonLongitude = this.longitudes[i];
				this.moon.benefic = true;
				if (rasi == 3) {
					this.moon.ownSign = true;
				}

				if (rasi == 1) {
					this.moon.exalted = true;
					if (this.longitudes[i] >= 32.0D && this.longitudes[i] < 33.0D) {
						this.moon.deepExaltation = true;
					}

					// Moolatrikona for the Moon is only checked inside the sign-1 branch, so it
					// applies only from 33 up to 60.
					if (this.longitudes[i] >= 33.0D && this.longitudes[i] < 60.0D) {
						this.moon.moolatrikona = true;
					}
				}

				if (rasi == 7) {
					this.moon.debilitated = true;
					if (this.longitudes[i] >= 212.0D && this.longitudes[i] < 213.0D) {
						this.moon.deepDebilitation = true;
					}
				}

				if (rasi == 4 || rasi == 2 || rasi == 5) {
					this.moon.friendSign = true;
				}

				// The Moon never gets enemySign; every sign not listed as friend or own falls here
				// except its own sign 3.
				if (rasi == 0 || rasi == 7 || rasi == 1 || rasi == 6 || rasi == 8 || rasi == 11 || rasi == 9 || rasi == 10) {
					this.moon.neutralSign = true;
				}

				this.benefics[beneficCount++] = this.moon;
				this.planetByIndex[i] = this.moon;
				this.aspectPlanets[i] = this.moon;
			}

			if (i == 2) {
				this.mars = this.computeAspects(rasi, frRsNCons, this.mars);
				this.mars.name = "Mars";
				this.mars.isMars = true;
				this.mars.longitude = this.longitudes[i];
				this.mars.index = i;
				this.marsLongitude = this.longitudes[i];
				this.mars.malefic = true;
				if (this.longitudes[i] >= 0.0D && this.longitudes[i] < 18.0D) {
					this.mars.moolatrikona = true;
				}

				if (rasi == 0 || rasi == 7) {
					this.mars.ownSign = true;
				}

				if (rasi == 9) {
					this.mars.exalted = true;
					if (this.longitudes[i] >= 297.0D && this.longitudes[i] < 298.0D) {
						this.mars.deepExaltation = true;
					}
				}

				if (rasi == 3) {
					this.mars.debilitated = true;
					if (this.longitudes[i] >= 117.0D && this.longitudes[i] < 118.0D) {
						this.mars.deepDebilitation = true;
					}
				}

				// Sign 3 sets both debilitated and friendSign for Mars.
				if (rasi == 3 || rasi == 4 || rasi == 8 || rasi == 11) {
					this.mars.friendSign = true;
				}

				if (rasi == 2 || rasi == 5) {
					this.mars.enemySign = true;
				}

				if (rasi == 1 || rasi == 6 || rasi == 9 || rasi == 10) {
					this.mars.neutralSign = true;
				}

				this.malefics[houseIndex++] = this.mars;
				this.planetByIndex[i] = this.mars;
				this.aspectPlanets[i] = this.mars;
			}

			if (i == 3) {
				this.mercury = this.computeAspects(rasi, frRsNCons, this.mercury);
				this.mercury.name = "Mercury";
				this.mercury.longitude = this.longitudes[i];
				this.mercury.index = i;
				this.mercury.isMercury = true;
				this.mercuryLongitude = this.longitudes[i];
				this.mercury.benefic = true;
				if (this.longitudes[i] >= 150.0D && this.longitudes[i] < 170.0D) {
					this.mercury.moolatrikona = true;
				}

				// Sign 5 sets ownSign as well as exalted for Mercury.
				if (rasi == 5 || rasi == 2) {
					this.mercury.ownSign = true;
				}

				if (rasi == 5) {
					this.mercury.exalted = true;
					if (this.longitudes[i] >= 164.0D && this.longitudes[i] < 165.0D) {
						this.mercury.deepExaltation = true;
					}
				}

				if (rasi == 11) {
					this.mercury.debilitated = true;
					if (this.longitudes[i] >= 344.0D && this.longitudes[i] < 345.0D) {
						this.mercury.deepDebilitation = true;
					}
				}

				if (rasi == 1 || rasi == 4 || rasi == 6) {
					this.mercury.friendSign = true;
				}

				if (rasi == 3) {
					this.mercury.enemySign = true;
				}

				if (rasi == 0 || rasi == 7 || rasi == 8 || rasi == 11 || rasi == 9 || rasi == 10) {
					this.mercury.neutralSign = true;
				}

				this.benefics[beneficCount++] = this.mercury;
				this.planetByIndex[i] = this.mercury;
				this.aspectPlanets[i] = this.mercury;
			}

			if (i == 4) {
				this.jupiter = this.computeAspects(rasi, frRsNCons, this.jupiter);
				this.jupiter.name = "Jupiter";
				this.jupiter.isJupiter = true;
				this.jupiter.longitude = this.longitudes[i];
				this.jupiter.index = i;
				this.jupiterLongitude = this.longitudes[i];
				this.jupiter.benefic = true;
				if (this.longitudes[i] >= 240.0D && this.longitudes[i] < 253.0D) {
					this.jupiter.moolatrikona = true;
				}

				if (rasi == 8 || rasi == 11) {
					this.jupiter.ownSign = true;
				}

				if (rasi == 3) {
					this.jupiter.exalted = true;
					if (this.longitudes[i] >= 94.0D && this.longitudes[i] < 95.0D) {
						this.jupiter.deepExaltation = true;
					}
				}

				if (rasi == 9) {
					this.jupiter.debilitated = true;
					if (this.longitudes[i] >= 274.0D && this.longitudes[i] < 275.0D) {
						this.jupiter.deepDebilitation = true;
					}
				}

				if (rasi == 3 || rasi == 4 || rasi == 0 || rasi == 7) {
					this.jupiter.friendSign = true;
				}

				if (rasi == 2 || rasi == 5 || rasi == 1 || rasi == 6) {
					this.jupiter.enemySign = true;
				}

				if (rasi == 9 || rasi == 10) {
					this.jupiter.neutralSign = true;
				}

				this.benefics[beneficCount++] = this.jupiter;
				this.planetByIndex[i] = this.jupiter;
				this.aspectPlanets[i] = this.jupiter;
			}

			if (i == 5) {
				this.venus = this.computeAspects(rasi, frRsNCons, this.venus);
				this.venus.name = "Venus";
				this.venus.longitude = this.longitudes[i];
				this.venus.index = i;
				this.venus.isVenus = true;
				this.venusLongitude = this.longitudes[i];
				this.venus.benefic = true;
				if (this.longitudes[i] >= 180.0D && this.longitudes[i] < 190.0D) {
					this.venus.moolatrikona = true;
				}

				if (rasi == 1 || rasi == 6) {
					this.venus.ownSign = true;
				}

				if (rasi == 11) {
					this.venus.exalted = true;
					if (this.longitudes[i] >= 356.0D && this.longitudes[i] < 357.0D) {
						this.venus.deepExaltation = true;
					}
				}

				if (rasi == 5) {
					this.venus.debilitated = true;
					if (this.longitudes[i] >= 176.0D && this.longitudes[i] < 177.0D) {
						this.venus.deepDebilitation = true;
					}
				}

				if (rasi == 2 || rasi == 5 || rasi == 9 || rasi == 10) {
					this.venus.friendSign = true;
				}

				if (rasi == 4 || rasi == 3) {
					this.venus.enemySign = true;
				}

				if (rasi == 0 || rasi == 7 || rasi == 8 || rasi == 11) {
					this.venus.neutralSign = true;
				}

				this.benefics[beneficCount++] = this.venus;
				this.planetByIndex[i] = this.venus;
				this.aspectPlanets[i] = this.venus;
			}

			if (i == 6) {
				this.saturn = this.computeAspects(rasi, frRsNCons, this.saturn);
				this.saturn.name = "Saturn";
				this.saturn.isSaturn = true;
				this.saturn.longitude = this.longitudes[i];
				this.saturn.index = i;
				this.saturnLongitude = this.longitudes[i];
				this.saturn.malefic = true;
				if (this.longitudes[i] >= 300.0D && this.longitudes[i] < 320.0D) {
					this.saturn.moolatrikona = true;
				}

				if (rasi == 9 || rasi == 10) {
					this.saturn.ownSign = true;
				}

				if (rasi == 6) {
					this.saturn.exalted = true;
					if (this.longitudes[i] >= 199.0D && this.longitudes[i] < 200.0D) {
						this.saturn.deepExaltation = true;
					}
				}

				if (rasi == 0) {
					this.saturn.debilitated = true;
					if (this.longitudes[i] >= 19.0D && this.longitudes[i] < 20.0D) {
						this.saturn.deepDebilitation = true;
					}
				}

				if (rasi == 2 || rasi == 5 || rasi == 1 || rasi == 6) {
					this.saturn.friendSign = true;
				}

				if (rasi == 3 || rasi == 4 || rasi == 0 || rasi == 7) {
					this.saturn.enemySign = true;
				}

				if (rasi == 8 || rasi == 11) {
					this.saturn.neutralSign = true;
				}

				this.malefics[houseIndex++] = this.saturn;
				this.planetByIndex[i] = this.saturn;
				this.aspectPlanets[i] = this.saturn;
			}

			// Rahu and Ketu get no benefic or malefic flag and enter neither list, nor
			// planetByIndex.
			if (i == 7) {
				this.rahu = this.computeAspects(rasi, frRsNCons, this.rahu);
				this.rahu.name = "Rahu";
				this.rahu.longitude = this.longitudes[i];
				this.rahu.index = i;
				this.rahu.isRahu = true;
				this.rahuLongitude = this.longitudes[i];
				if (rasi == 2) {
					this.rahu.exalted = true;
				}

				if (rasi == 8) {
					this.rahu.debilitated = true;
				}

				this.aspectPlanets[i] = this.rahu;
			}

			if (i == 8) {
				this.ketu = this.computeAspects(rasi, frRsNCons, this.ketu);
				this.ketu.name = "Ketu";
				this.ketu.longitude = this.longitudes[i];
				this.ketu.index = i;
				this.ketu.isKetu = true;
				this.ketuLongitude = this.longitudes[i];
				if (rasi == 8) {
					this.ketu.exalted = true;
				}

				if (rasi == 2) {
					this.ketu.debilitated = true;
				}

				this.aspectPlanets[i] = this.ketu;
			}

			// The lagna never goes through computeAspects; only its name, longitude and index are
			// set.
			if (i == 9) {
				this.lagna.name = "lagna";
				this.lagna.longitude = this.longitudes[i];
				this.lagna.index = i;
				this.lagna.isLagna = true;
				this.lagnaLongitude = this.longitudes[i];
				this.aspectPlanets[i] = this.lagna;
			}
		}

		// Sort the planets by their relation to the lagna's sign and adjust their strength
		Planet planet;
		// Every planet below is the same object held in the fields and lists above, so strength
		// changes show up everywhere.
		switch (this.getRasiIndex(this.lagna.longitude)) {
			case 0 /*Mesha*/ :
				this.nakshatraSlots = new Planet[0];
				// The int cast comes before the division by 12, giving 0..29. Sun 350, Moon 5:
				// (360 + 5 - 350) % 360 = 15, then 15 / 12 = 1.
				int tithiIndex = (int) ((360.0D + this.longitudes[1] - this.longitudes[0]) % 360.0D) / 12;
				String tithiName = this.tithiNames[tithiIndex];
				// Only the first space-separated word of the tithi name is tested for "Krishna".
				String[] nList = tithiName.split(" ");
				String tithi = nList[0];
				// This branch decides the array sizes: friends 4 and enemies 3, or the reverse,
				// with the Moon in the last slot.
				if (tithi.contains("Krishna")) {
					this.friends = new Planet[4];
					this.enemies = new Planet[3];
					this.friends[3] = new Planet();
					this.friends[3] = this.moon;
					this.moon.strength += 1.0D;
				} else {
					this.friends = new Planet[3];
					this.enemies = new Planet[4];
					this.enemies[3] = new Planet();
					this.enemies[3] = this.moon;
					this.moon.strength -= 1.0D;
				}

				// Each new Planet() is replaced on the next line; the slot ends up holding the
				// shared object.
				this.friends[0] = new Planet();
				this.friends[0] = this.mars;
				planet = this.mars;
				planet.strength += 1.0D;
				this.friends[1] = new Planet();
				this.friends[1] = this.jupiter;
				planet = this.jupiter;
				planet.strength += 1.0D;
				this.friends[2] = new Planet();
				this.friends[2] = this.sun;
				planet = this.sun;
				planet.strength += 1.0D;
				this.enemies[0] = new Planet();
				this.enemies[0] = this.saturn;
				planet = this.saturn;
				planet.strength += -1.0D;
				this.enemies[1] = new Planet();
				this.enemies[1] = this.mercury;
				planet = this.mercury;
				planet.strength += -1.0D;
				this.enemies[2] = new Planet();
				this.enemies[2] = this.venus;
				planet = this.venus;
				planet.strength += -1.0D;
				break;
			case 1 /*Rishaba*/ :
				this.friends = new Planet[4];
				this.friends[0] = new Planet();
				this.friends[0] = this.mars;
				planet = this.mars;
				planet.strength += 1.0D;
				this.friends[1] = new Planet();
				this.friends[1] = this.saturn;
				planet = this.saturn;
				planet.strength += 1.0D;
				this.friends[2] = new Planet();
				this.friends[2] = this.sun;
				planet = this.sun;
				planet.strength += 1.0D;
				this.friends[3] = new Planet();
				this.friends[3] = this.mercury;
				planet = this.mercury;
				planet.strength += 1.0D;
				this.enemies = new Planet[3];
				this.enemies[0] = new Planet();
				this.enemies[0] = this.venus;
				planet = this.venus;
				planet.strength += -1.0D;
				this.enemies[1] = new Planet();
				this.enemies[1] = this.jupiter;
				planet = this.jupiter;
				planet.strength += -1.0D;
				this.enemies[2] = new Planet();
				this.enemies[2] = this.moon;
				planet = this.moon;
				planet.strength += -1.0D;
				this.nakshatraSlots = new Planet[0];
				break;
			case 2 /*Miduna*/ :
				// nakshatraSlots members get no strength change; only friends (+1) and enemies
				// (-1) are adjusted.
				this.nakshatraSlots = new Planet[3];
				this.nakshatraSlots[0] = new Planet();
				this.nakshatraSlots[0] = this.moon;
				this.nakshatraSlots[1] = new Planet();
				this.nakshatraSlots[1] = this.mercury;
				this.nakshatraSlots[2] = new Planet();
				this.nakshatraSlots[2] = this.saturn;
				this.friends = new Planet[1];
				this.friends[0] = new Planet();
				this.friends[0] = this.venus;
				planet = this.venus;
				planet.strength += 1.0D;
				this.enemies = new Planet[3];
				this.enemies[0] = new Planet();
				this.enemies[0] = this.sun;
				planet = this.sun;
				planet.strength += -1.0D;
				this.enemies[1] = new Planet();
				this.enemies[1] = this.jupiter;
				planet = this.jupiter;
				planet.strength += -1.0D;
				this.enemies[2] = new Planet();
				this.enemies[2] = this.mars;
				planet = this.mars;
				planet.strength += -1.0D;
				break;
			case 3 /*Kadaga*/ :
				this.friends = new Planet[3];
				this.friends[0] = new Planet();
				this.friends[0] = this.mars;
				planet = this.mars;
				planet.strength += 1.0D;
				this.friends[1] = new Planet();
				this.friends[1] = this.jupiter;
				planet = this.jupiter;
				planet.strength += 1.0D;
				this.friends[2] = new Planet();
				this.friends[2] = this.moon;
				planet = this.moon;
				planet.strength += 1.0D;
				this.enemies = new Planet[2];
				this.enemies[0] = new Planet();
				this.enemies[0] = this.venus;
				planet = this.venus;
				planet.strength += -1.0D;
				this.enemies[1] = new Planet();
				this.enemies[1] = this.mercury;
				planet = this.mercury;
				planet.strength += -1.0D;
				this.nakshatraSlots = new Planet[2];
				this.nakshatraSlots[0] = new Planet();
				this.nakshatraSlots[0] = this.sun;
				this.nakshatraSlots[1] = new Planet();
				this.nakshatraSlots[1] = this.saturn;
				break;
			case 4 /*Simha*/ :
				this.friends = new Planet[3];
				this.friends[0] = new Planet();
				this.friends[0] = this.mars;
				planet = this.mars;
				planet.strength += 1.0D;
				this.friends[1] = new Planet();
				this.friends[1] = this.jupiter;
				planet = this.jupiter;
				planet.strength += 1.0D;
				this.friends[2] = new Planet();
				this.friends[2] = this.sun;
				planet = this.sun;
				planet.strength += 1.0D;
				this.enemies = new Planet[2];
				this.enemies[0] = new Planet();
				this.enemies[0] = this.mercury;
				planet = this.mercury;
				planet.strength += -1.0D;
				this.enemies[1] = new Planet();
				this.enemies[1] = this.venus;
				planet = this.venus;
				planet.strength += -1.0D;
				this.nakshatraSlots = new Planet[2];
				this.nakshatraSlots[0] = new Planet();
				this.nakshatraSlots[0] = this.moon;
				this.nakshatraSlots[1] = new Planet();
				this.nakshatraSlots[1] = this.saturn;
				break;
			case 5 /*Kanni*/ :
				this.friends = new Planet[2];
				this.friends[0] = new Planet();
				this.friends[0] = this.mercury;
				planet = this.mercury;
				planet.strength += 1.0D;
				this.friends[1] = new Planet();
				this.friends[1] = this.venus;
				planet = this.venus;
				planet.strength += 1.0D;
				this.enemies = new Planet[3];
				this.enemies[0] = new Planet();
				this.enemies[0] = this.mars;
				planet = this.mars;
				planet.strength += -1.0D;
				this.enemies[1] = new Planet();
				this.enemies[1] = this.jupiter;
				planet = this.jupiter;
				planet.strength += -1.0D;
				this.enemies[2] = new Planet();
				this.enemies[2] = this.moon;
				planet = this.moon;
				planet.strength += -1.0D;
				this.nakshatraSlots = new Planet[2];
				this.nakshatraSlots[0] = new Planet();
				this.nakshatraSlots[0] = this.sun;
				this.nakshatraSlots[1] = new Planet();
				this.nakshatraSlots[1] = this.saturn;
				break;
			case 6 /*Thula*/ :
				this.friends = new Planet[4];
				this.friends[0] = new Planet();
				this.friends[0] = this.mercury;
				planet = this.mercury;
				planet.strength += 1.0D;
				this.friends[1] = new Planet();
				this.friends[1] = this.saturn;
				planet = this.saturn;
				planet.strength += 1.0D;
				this.friends[2] = new Planet();
				this.friends[2] = this.venus;
				planet = this.venus;
				planet.strength += 1.0D;
				this.friends[3] = new Planet();
				this.friends[3] = this.mars;
				planet = this.mars;
				planet.strength += 1.0D;
				this.enemies = new Planet[2];
				this.enemies[0] = new Planet();
				this.enemies[0] = this.sun;
				planet = this.sun;
				planet.strength += -1.0D;
				this.enemies[1] = new Planet();
				this.enemies[1] = this.jupiter;
				planet = this.jupiter;
				planet.strength += -1.0D;
				this.nakshatraSlots = new Planet[1];
				this.nakshatraSlots[0] = new Planet();
				this.nakshatraSlots[0] = this.moon;
				break;
			case 7 /*Virchiga*/ :
				this.friends = new Planet[3];
				this.friends[0] = new Planet();
				this.friends[0] = this.jupiter;
				planet = this.jupiter;
				planet.strength += 1.0D;
				this.friends[1] = new Planet();
				this.friends[1] = this.moon;
				planet = this.moon;
				planet.strength += 1.0D;
				this.friends[2] = new Planet();
				this.friends[2] = this.sun;
				planet = this.sun;
				planet.strength += 1.0D;
				this.enemies = new Planet[2];
				this.enemies[0] = new Planet();
				this.enemies[0] = this.mercury;
				planet = this.mercury;
				planet.strength += -1.0D;
				this.enemies[1] = new Planet();
				this.enemies[1] = this.venus;
				planet = this.venus;
				planet.strength += -1.0D;
				this.nakshatraSlots = new Planet[2];
				this.nakshatraSlots[0] = new Planet();
				this.nakshatraSlots[0] = this.mars;
				this.nakshatraSlots[1] = new Planet();
				this.nakshatraSlots[1] = this.saturn;
				break;
			case 8 /*Dhanus*/ :
				this.friends = new Planet[2];
				this.friends[0] = new Planet();
				this.friends[0] = this.mars;
				planet = this.mars;
				planet.strength += 1.0D;
				this.friends[1] = new Planet();
				this.friends[1] = this.sun;
				planet = this.sun;
				planet.strength += 1.0D;
				this.enemies = new Planet[1];
				this.enemies[0] = new Planet();
				this.enemies[0] = this.venus;
				planet = this.venus;
				planet.strength += -1.0D;
				this.nakshatraSlots = new Planet[4];
				this.nakshatraSlots[0] = new Planet();
				this.nakshatraSlots[0] = this.moon;
				this.nakshatraSlots[1] = new Planet();
				this.nakshatraSlots[1] = this.saturn;
				this.nakshatraSlots[2] = new Planet();
				this.nakshatraSlots[2] = this.mercury;
				this.nakshatraSlots[3] = new Planet();
				this.nakshatraSlots[3] = this.jupiter;
				break;
			case 9 /*Makara*/ :
				this.friends = new Planet[3];
				this.friends[0] = new Planet();
				this.friends[0] = this.mercury;
				planet = this.mercury;
				planet.strength += 1.0D;
				this.friends[1] = new Planet();
				this.friends[1] = this.venus;
				planet = this.venus;
				planet.strength += 1.0D;
				this.friends[2] = new Planet();
				this.friends[2] = this.saturn;
				planet = this.saturn;
				planet.strength += 1.0D;
				this.enemies = new Planet[3];
				this.enemies[0] = new Planet();
				this.enemies[0] = this.mars;
				planet = this.mars;
				planet.strength += -1.0D;
				this.enemies[1] = new Planet();
				this.enemies[1] = this.jupiter;
				planet = this.jupiter;
				planet.strength += -1.0D;
				this.enemies[2] = new Planet();
				this.enemies[2] = this.moon;
				planet = this.moon;
				planet.strength += -1.0D;
				this.nakshatraSlots = new Planet[1];
				this.nakshatraSlots[0] = new Planet();
				this.nakshatraSlots[0] = this.sun;
				break;
			case 10 /*Kumba*/ :
				this.friends = new Planet[4];
				this.friends[0] = new Planet();
				this.friends[0] = this.venus;
				planet = this.venus;
				planet.strength += 1.0D;
				this.friends[1] = new Planet();
				this.friends[1] = this.saturn;
				planet = this.saturn;
				planet.strength += 1.0D;
				this.friends[2] = new Planet();
				this.friends[2] = this.sun;
				planet = this.sun;
				planet.strength += 1.0D;
				this.friends[3] = new Planet();
				this.friends[3] = this.mars;
				planet = this.mars;
				planet.strength += 1.0D;
				this.enemies = new Planet[2];
				this.enemies[0] = new Planet();
				this.enemies[0] = this.jupiter;
				planet = this.jupiter;
				planet.strength += -1.0D;
				this.enemies[1] = new Planet();
				this.enemies[1] = this.moon;
				planet = this.moon;
				planet.strength += -1.0D;
				this.nakshatraSlots = new Planet[1];
				this.nakshatraSlots[0] = new Planet();
				this.nakshatraSlots[0] = this.mercury;
				break;
			case 11 /*Meena*/ :
				this.friends = new Planet[2];
				this.friends[0] = new Planet();
				this.friends[0] = this.mars;
				planet = this.mars;
				planet.strength += 1.0D;
				this.friends[1] = new Planet();
				this.friends[1] = this.moon;
				planet = this.moon;
				planet.strength += 1.0D;
				this.enemies = new Planet[4];
				this.enemies[0] = new Planet();
				this.enemies[0] = this.saturn;
				planet = this.saturn;
				planet.strength += -1.0D;
				this.enemies[1] = new Planet();
				this.enemies[1] = this.mercury;
				planet = this.mercury;
				planet.strength += -1.0D;
				this.enemies[2] = new Planet();
				this.enemies[2] = this.venus;
				planet = this.venus;
				planet.strength += -1.0D;
				this.enemies[3] = new Planet();
				this.enemies[3] = this.sun;
				planet = this.sun;
				planet.strength += -1.0D;
				this.nakshatraSlots = new Planet[1];
				this.nakshatraSlots[0] = new Planet();
				this.nakshatraSlots[0] = this.jupiter;
				break;
			// Reached only if the lagna's sign index is outside 0..11; friends, enemies and
			// nakshatraSlots then keep whatever they held before.
			default:
				break;
		}

		// Runs on the raw strengths, before the percent scaling below.
		this.computeDoshaScores();
		// Scale strengths to percent; a non-positive result falls back to a fixed value per planet
		double hundred = 100.0D;
		double quarter = 4.0D;
		// Percent of a 4-point scale: strength 2 gives 2 * 100 / 4 = 50.
		double scaled = this.sun.strength * hundred / quarter;
		// Zero or negative results are replaced by a fixed value per planet, so scaled strengths
		// are always positive.
		this.sun.strength = scaled <= 0.0D ? 10.75D : this.sun.strength * hundred / quarter;
		scaled = this.moon.strength * hundred / 4.0D;
		this.moon.strength = scaled <= 0.0D ? 12.0D : this.moon.strength * hundred / 4.0D;
		scaled = this.mars.strength * hundred / 4.0D;
		this.mars.strength = scaled <= 0.0D ? 9.25D : this.mars.strength * hundred / 4.0D;
		scaled = this.mercury.strength * hundred / 4.0D;
		this.mercury.strength = scaled <= 0.0D ? 13.5D : this.mercury.strength * hundred / 4.0D;
		scaled = this.jupiter.strength * hundred / 4.0D;
		this.jupiter.strength = scaled <= 0.0D ? 11.0D : this.jupiter.strength * hundred / 4.0D;
		scaled = this.venus.strength * hundred / 4.0D;
		this.venus.strength = scaled <= 0.0D ? 9.75D : this.venus.strength * hundred / 4.0D;
		scaled = this.saturn.strength * hundred / 4.0D;
		// Rahu, Ketu and the lagna are not scaled.
		this.saturn.strength = scaled <= 0.0D ? 12.5D : this.saturn.strength * hundred / 4.0D;
	}
}
