CREATE TABLE workout (_id INTEGER PRIMARY KEY, category TEXT NOT NULL, week INTEGER NOT NULL);
CREATE TABLE exercise (_id INTEGER PRIMARY KEY, exercise TEXT NOT NULL, imaget TEXT NOT NULL, details TEXT NOT NULL);
CREATE TABLE routine (_id INTEGER PRIMARY KEY, workout_id INTEGER NOT NULL REFERENCES workout(_id), day INTEGER NOT NULL, exercise_id INTEGER NOT NULL REFERENCES exercise(_id));

INSERT INTO workout (_id, category, week) VALUES
(1, 'bodybuilding', 4),
(2, 'bodybuilding', 5),
(3, 'fitness', 2),
(4, 'fitness', 3),
(5, 'powerlifting', 3),
(6, 'powerlifting', 6);

INSERT INTO exercise (_id, exercise, imaget, details) VALUES
(1, 'Barbell Squat', 'squat', 'Rest the bar on your upper back, sit down and back until your thighs are parallel to the floor, then drive up through your heels.'),
(2, 'Bench Press', 'bench_press', 'Lie on the bench, lower the bar to your mid chest with your elbows slightly tucked, then press it back up to straight arms.'),
(3, 'Deadlift', 'deadlift', 'Grip the bar over mid foot, keep your back flat and stand up by pushing the floor away. Lower it under control.'),
(4, 'Overhead Press', 'overhead_press', 'Press the bar from your shoulders to straight arms overhead with your glutes and abs tight, then lower it to your collarbone.'),
(5, 'Barbell Row', 'barbell_row', 'Hinge forward with a flat back and pull the bar to your lower chest, squeezing your shoulder blades together.'),
(6, 'Pull-Up', 'pull_up', 'Hang from the bar with an overhand grip and pull until your chin passes it. Lower yourself all the way down.'),
(7, 'Dumbbell Curl', 'dumbbell_curl', 'Keep your elbows at your sides and curl the dumbbells up to your shoulders, then lower them slowly.'),
(8, 'Triceps Dip', 'triceps_dip', 'Support yourself on parallel bars, lower your body until your elbows reach 90 degrees, then push back up.'),
(9, 'Walking Lunge', 'lunge', 'Step forward and lower your back knee toward the floor, then push off and bring the back leg through into the next step.'),
(10, 'Push-Up', 'push_up', 'Keep your body in a straight line, lower your chest to just above the floor and push back up.'),
(11, 'Plank', 'plank', 'Hold your body straight on your forearms and toes with your abs braced for 30 to 60 seconds.'),
(12, 'Burpee', 'burpee', 'Squat down, jump your feet back into a push-up position, jump them back in and leap up with your arms overhead.'),
(13, 'Jumping Jack', 'jumping_jack', 'Jump your feet apart while raising your arms overhead, then jump back to the start. Keep a steady pace.'),
(14, 'Leg Press', 'leg_press', 'Set your feet shoulder width on the platform, lower it until your knees reach 90 degrees, then press it away.'),
(15, 'Lateral Raise', 'lateral_raise', 'Raise the dumbbells out to your sides up to shoulder height with a slight bend in the elbows, then lower them slowly.');

INSERT INTO routine (workout_id, day, exercise_id) VALUES
(1, 1, 2), (1, 1, 5), (1, 1, 15),
(1, 2, 1), (1, 2, 14), (1, 2, 9),
(1, 3, 4), (1, 3, 6), (1, 3, 7),
(1, 4, 3), (1, 4, 14), (1, 4, 11),
(2, 1, 2), (2, 1, 8), (2, 1, 10),
(2, 2, 6), (2, 2, 5), (2, 2, 3),
(2, 3, 4), (2, 3, 15),
(2, 4, 1), (2, 4, 14), (2, 4, 9),
(2, 5, 7), (2, 5, 8),
(3, 1, 12), (3, 1, 10), (3, 1, 11),
(3, 2, 13), (3, 2, 9), (3, 2, 6),
(4, 1, 13), (4, 1, 10), (4, 1, 11),
(4, 2, 12), (4, 2, 9),
(4, 3, 6), (4, 3, 1), (4, 3, 11),
(5, 1, 1), (5, 1, 2),
(5, 2, 3), (5, 2, 4),
(5, 3, 1), (5, 3, 2), (5, 3, 5),
(6, 1, 1), (6, 1, 14),
(6, 2, 2), (6, 2, 8),
(6, 3, 3), (6, 3, 5),
(6, 4, 4), (6, 4, 15),
(6, 5, 1), (6, 5, 9),
(6, 6, 2), (6, 6, 7);
