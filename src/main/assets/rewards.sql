-- Lock state of each tile, by grid position: 1 is locked, 2 or more unlocked.
CREATE TABLE rewards (objectId INTEGER PRIMARY KEY, rewardValue INTEGER NOT NULL);
INSERT INTO rewards (objectId, rewardValue) VALUES
    (0, 2), (1, 2), (2, 2), (3, 2), (4, 1), (5, 1), (6, 1), (7, 1), (8, 1), (9, 1),
    (10, 1), (11, 1), (12, 1), (13, 1), (14, 1), (15, 1), (16, 1), (17, 1), (18, 1);
