-- Stand-in for the outside framework (stubs/): the framework's own tables, created in the schema
-- that Jade.getDefaultJdbcSchema() names (run with that schema as the current one).

-- Code labels: one label per code (PCOSID) and language (PLAIDE: F, D or I)
CREATE TABLE FWCOUP (
    PCOSID DECIMAL(10) NOT NULL,
    PLAIDE VARCHAR(2) NOT NULL,
    PCOLUT VARCHAR(255) DEFAULT '',
    PCOUID VARCHAR(64) DEFAULT '',
    PRIMARY KEY (PCOSID, PLAIDE)
);

-- Users
CREATE TABLE FWSUSRP (
    KUSRID VARCHAR(64) NOT NULL PRIMARY KEY,
    KUSER VARCHAR(255) DEFAULT ''
);

-- Key counters: the last key drawn for each table
CREATE TABLE FWINCP (
    PINCTB VARCHAR(64) NOT NULL PRIMARY KEY,
    PINCVA DECIMAL(15) DEFAULT 0
);
