INSERT INTO entries (id, type, title, body, pinned, archived, createdAt, updatedAt, searchText) VALUES (1, 'NOTE', 'Shopping', 'milk and eggs', 0, 0, 1, 1, 'shopping milk and eggs');
INSERT INTO entries (id, type, title, body, pinned, archived, createdAt, updatedAt, searchText) VALUES (2, 'NOTE', 'Ideas', 'a notes app', 1, 0, 2, 2, 'ideas a notes app');
INSERT INTO entries (id, type, title, body, pinned, archived, createdAt, updatedAt, searchText) VALUES (3, 'TASKS', 'Today', '', 0, 0, 3, 3, 'today');
INSERT INTO task_items (entryId, text, done, position) VALUES (3, 'call mum', 0, 1);
INSERT INTO task_items (entryId, text, done, position) VALUES (3, 'milk', 1, 0);
